/*
 * Binds the record screen's views into RecordFragment's fields and routes clicks on the record and
 * pause buttons to onRecord and onPauseButton through debouncing listeners. unbind clears the
 * fields and listeners and may run only once.
 */
package com.zennevel.mydriveapp.drive;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.mydrive.axa.drivesave.R;

public class RecordFragment_ViewBinding implements Unbinder {


    /**
     * Cleared by unbind; a second unbind finds it null and throws.
     */
    private RecordFragment target;


    /**
     * Kept apart from the target's fields so unbind can still remove the listener after clearing
     * them; the pause field below works the same way.
     */
    private View recordButton;


    private View pauseButton;

    public RecordFragment_ViewBinding(final RecordFragment target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type throws, naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.record_button, "field 'recordButton' and method 'onRecord'");
        target.recordButton =Utils.castView(view, R.id.record_button, "field 'recordButton'", ImageButton.class);
        recordButton = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not toggle
        // recording twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View i) {
                target.onRecord();
            }
        });


        view = Utils.findRequiredView(source, R.id.pause_button, "field 'pauseButton' and method 'onPauseButton'");
        target.pauseButton = Utils.castView(view, R.id.pause_button, "field 'pauseButton'", Button.class);
        pauseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View i) {
                target.onPauseButton();
            }
        });

        target.recordTimer = Utils.findRequiredViewAsType(source, R.id.record_timer, "field 'recordTimer'", TextView.class);
        target.recordMessage = Utils.findRequiredViewAsType(source, R.id.record_message, "field 'recordMessage'", TextView.class);
        target.debugInfo = Utils.findRequiredViewAsType(source, R.id.record_debug_info, "field 'debugInfo'", TextView.class);
        // The warning layout is bound as a plain View since only its visibility changes.
        target.warningLayout = Utils.findRequiredView(source, R.id.warning_layout, "field 'warningLayout'");
        target.recordLogo = Utils.findRequiredViewAsType(source, R.id.record_logo, "field 'recordLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordButton = null;
        target.pauseButton = null;
        target.recordTimer = null;
        target.recordMessage = null;
        target.debugInfo = null;
        target.warningLayout = null;
        target.recordLogo = null;

        // Listeners are removed through the views kept here, since the target's fields are already
        // null.
        recordButton.setOnClickListener(null);
        recordButton = null;
        pauseButton.setOnClickListener(null);
        pauseButton = null;
    }
}
