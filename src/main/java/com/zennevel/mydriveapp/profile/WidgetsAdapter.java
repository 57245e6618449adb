package com.zennevel.mydriveapp.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;

import java.util.List;

/**
 * The widget rows of the widgets profile screen, in the configured order.
 */
class WidgetsAdapter extends RecyclerView.Adapter<WidgetViewHolder> {
    private List<WidgetViewModel> widgets;

    WidgetsAdapter(List<WidgetViewModel> widgets) {
        this.widgets = widgets;
    }

    void setWidgets(List<WidgetViewModel> widgets) {
        this.widgets = widgets;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return widgets.get(position).getType().ordinal();
    }

    @Override
    public WidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (WidgetTypeFactoryKt.fromRawType(viewType)) {
            case SCORE_SUMMARY:
            default:
                return ScoreSummaryFactoryKt.createScoreSummary(inflater.inflate(R.layout.widget_score_summary, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(WidgetViewHolder holder, int position) {
        holder.bind(widgets.get(position));
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }
}
