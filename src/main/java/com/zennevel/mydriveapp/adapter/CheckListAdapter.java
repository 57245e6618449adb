package com.zennevel.mydriveapp.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.accident.AccidentActions;
import com.zennevel.mydriveapp.mydriveclasses.TreeNode;
import com.zennevel.mydriveapp.utils.CallbackUrlSpan;

import java.util.List;

/**
 * The accident checklist: sections that expand to their messages.
 */
public class CheckListAdapter extends ExpandableRecyclerAdapter<AxaMyDriveParentViewHolder, MyDriveChildViewHolder> {
    private final LayoutInflater inflater;
    private final AccidentActions actions;

    public CheckListAdapter(Context context, List<? extends ParentListItem> sections, AccidentActions actions) {
        super(sections);
        this.inflater = LayoutInflater.from(context);
        this.actions = actions;
    }

    @Override
    public AxaMyDriveParentViewHolder onCreateParentViewHolder(ViewGroup parent) {
        return new AxaMyDriveParentViewHolder(inflater.inflate(R.layout.list_checklist_section, parent, false));
    }

    @Override
    public MyDriveChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new MyDriveChildViewHolder(inflater.inflate(R.layout.list_checklist_message, parent, false));
    }

    @Override
    public void onBindParentViewHolder(AxaMyDriveParentViewHolder holder, int position, ParentListItem section) {
        holder.itemTitle.setText(((TreeNode) section).getLabel());
    }

    /**
     * A link in a message names the action it runs: <a href="1003">…</a> calls the claim number.
     */
    @Override
    public void onBindChildViewHolder(MyDriveChildViewHolder holder, int position, Object message) {
        holder.itemTitle.setText(new CallbackUrlSpan.CallbackUrlSpanFactory().linkify(
                Html.fromHtml(((TreeNode) message).getLabel()), url -> actions.handleAction(Integer.parseInt(url))));
        holder.itemTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
