/*
 * Turns an InformationSection into the title and the list of row models shown on the information
 * screen. buildScreen combines buildTitle and buildItems. When the FlagSource is on, the title
 * includes the profile name and four fixed car rows come before the section's own items, and each
 * item is mapped to a row type by its depth. The editable car-name row saves through the
 * ProfileFieldSaver on the keyboard's Done action or when it loses focus, and each section row
 * forwards its clicks to the ItemClickHandler along with its node.
 */
package com.zennevel.mydriveapp.information;

import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zennevel.mydriveapp.mydriveclasses.TreeNode;
import com.zennevel.mydriveapp.userprofile.UserProfile2;
import com.zennevel.mydriveapp.utils.SocialLinkHelper;
import com.zennevel.mydriveapp.utils.UnitSettings;
import com.zennevel.mydriveapp.widget.AlphanumericInputFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Transforms an information section into a renderable list of view-holder models.
 */
class InformationItemsFactory {

    private final UnitSettings store;
    private final InformationTexts texts;
    private final FlagSource flags;

    InformationItemsFactory(UnitSettings store, InformationTexts texts, FlagSource flags) {
        this.store = store;
        this.texts = texts;
        this.flags = flags;
    }

    InformationScreen buildScreen(InformationSection section, ItemClickHandler clickHandler, ProfileFieldSaver saver) {
        String title = buildTitle(section);
        List<InformationViewHolder2.ViewTypeProvider> model = buildItems(section, clickHandler, saver);
        return new InformationScreen(title, model);
    }

    private String buildTitle(InformationSection section) {
        if(flags.isEnabled()) {
            // The profile name feeds the title. The adapter turns a null name into an empty
            // string.
            return texts.getScreenTitleWithUserName(section.getProfile().getName());
        } else {
            return texts.getScreenTitle();
        }
    }

    private List<InformationViewHolder2.ViewTypeProvider> buildItems(InformationSection section, ItemClickHandler clickHandler, ProfileFieldSaver saver) {
        List<TreeNode> userItems = section.getItems();
        // The capacity only pre-sizes the list. The result keeps the fixed rows first, then the
        // section items in their original order.
        List<InformationViewHolder2.ViewTypeProvider> viewItems = new ArrayList<>(userItems.size() + 5);

        if (flags.isEnabled()) {
            viewItems.addAll(buildFixedItems(section, saver));
        }

        for (TreeNode node : userItems) {
            viewItems.add(createViewHolder(node, clickHandler));
        }

        return viewItems;
    }

    private List<InformationViewHolder2.ViewTypeProvider> buildFixedItems(InformationSection section, ProfileFieldSaver saver) {
        UserProfile2 profile = section.getProfile();

        // Arrays.asList gives a fixed-size list that is only copied into viewItems by addAll. The
        // order is: car heading, contract id, the editable name (capped at 16 characters by
        // LengthFilter and also passed through AlphanumericInputFilter), tag id. None of these
        // rows has a click listener.
        return Arrays.asList(
                new TitleViewHolder.TitleModel(texts.getCar(), null),
                new InformationViewHolder.InformationModel(texts.getContractId(), profile.getContractId(), null),
                new EditableViewHolder.EditableModel(texts.getCarName(), profile.getName(),
                        createFocusListener(saver, profile),
                        createEditorActionListener(saver, profile),
                        new InputFilter.LengthFilter(16),
                        new AlphanumericInputFilter()),
                new InformationViewHolder.InformationModel(texts.getTagId(), profile.getTagId(), null)
        );
    }

    private TextView.OnEditorActionListener createEditorActionListener(ProfileFieldSaver saver, UserProfile2 profile) {
        return (v, actionId, event) -> {
            // Only the Done action saves. Returning false lets the editor's default handling for
            // the action still run.
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                saver.save(profile, v.getText().toString());
            }

            return false;
        };
    }

    private View.OnFocusChangeListener createFocusListener(ProfileFieldSaver saver, UserProfile2 profile) {
        return (view, hasFocus) -> {
            // Saves the current text when focus leaves. The instanceof check skips any view that
            // is not an EditText.
            if(!hasFocus && view instanceof EditText) {
                saver.save(profile, ((EditText) view).getText().toString());
            }
        };
    }

    private InformationViewHolder2.ViewTypeProvider createViewHolder(TreeNode node, ItemClickHandler clickHandler) {
        // Each listener captures its own node, so a click reports the node its row was built from.
        View.OnClickListener listener = (v) -> clickHandler.onItemClick(node);

        // Depth selects the row type: 0 is a title, 8 is a title with icons (set by
        // InformationSections on the first item), 4 is a button and 2 is an information row. Any
        // other depth, such as 1, throws IllegalArgumentException and aborts the whole screen
        // build.
        if (node.getDepth() == 0) {
            return new TitleViewHolder.TitleModel(node.getLabel(), listener);
        } else if (node.getDepth() == 8) {
            // The icon URLs come from UnitSettings, not from the node, and all three are read for
            // every depth-8 row.
            TitleWithIconsViewHolder.IconState icon1 = createIcons(store.getIconUrl1());
            TitleWithIconsViewHolder.IconState icon2 = createIcons(store.getIconUrl2());
            TitleWithIconsViewHolder.IconState icon3 = createIcons(store.getIconUrl3());

            return new TitleWithIconsViewHolder.TitleWithIconsModel(node.getLabel(), icon1, icon2, icon3, listener);
        } else if(node.getDepth() == 4) {
            return new ButtonViewHolder.ButtonModel(node.getLabel(), node.getKey(), listener);
        } else if (node.getDepth() == 2) {
            return new InformationViewHolder.InformationModel(node.getLabel(), node.getKey(), listener);
        } else {
            throw new IllegalArgumentException("View type " + node.getDepth() + " not supported in information screen");

        }

    }

    private TitleWithIconsViewHolder.IconState createIcons(final String iconUrl) {
        // An empty URL hides the icon. A null URL would throw NullPointerException here, so the
        // store must return non-null strings.
        if (iconUrl.isEmpty()) {
            return TitleWithIconsViewHolder.IconState.hidden();
        } else {
            return TitleWithIconsViewHolder.IconState.withBackground(SocialLinkHelper.getLinkIcon(iconUrl));
        }
    }

    /**
     * Implemented by the caller to react to taps on section rows.
     */
    interface ItemClickHandler {

        void onItemClick(TreeNode node);
    }

    /**
     * Receives the profile and the edited text. It is called from both the Done listener and the
     * focus-loss listener.
     */
    interface ProfileFieldSaver {

        void save(UserProfile2 profile, String value);
    }
}
