package com.zennevel.mydriveapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

/**
 * A section row with a title, a check box and an arrow.
 */
public class MyDriveParentViewHolder extends ParentViewHolder {
    TextView itemTitle;
    CheckBox checkbox;
    ImageView arrow;

    public MyDriveParentViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
