package com.zennevel.mydriveapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

/**
 * A section row of the brand's checklist: its title and an arrow. A tap opens or closes it.
 */
public class AxaMyDriveParentViewHolder extends ParentViewHolder {
    TextView itemTitle;
    ImageView arrow;

    public AxaMyDriveParentViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        setMainItemClickToExpand();
    }
}
