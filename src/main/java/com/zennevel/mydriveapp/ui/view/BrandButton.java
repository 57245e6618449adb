package com.zennevel.mydriveapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

/**
 * The brand's button: an icon beside a label. The label comes from android:text in the layout.
 */
public class BrandButton extends LinearLayout {
    public ImageView buttonIcon;
    public TextView buttonText;

    public BrandButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_brand_button, this);
        ButterKnife.bind(this);
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        buttonText.setText(values.getText(0));
        values.recycle();
    }
}
