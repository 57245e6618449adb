package com.zennevel.mydriveapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;

/**
 * A message row under a checklist section.
 */
public class MyDriveChildViewHolder extends ChildViewHolder {
    TextView itemTitle;

    public MyDriveChildViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
