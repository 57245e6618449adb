/*
 * Loads the information screen's content. load emits an InformationSection for each profile the
 * repository emits. Each time, it rebuilds the nodes from a layout resource that lists one integer
 * array of item ids per section. updateField renames the profile through the repository.
 */
package com.zennevel.mydriveapp.information;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.TreeNode;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.UserProfile2;
import com.zennevel.mydriveapp.utils.MyDriveListItemFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;

class InformationSections {

    private final ProfileRepository profiles;
    private final MyDriveListItemFactory itemBuilder;
    private final Resources resources;

    InformationSections(ProfileRepository profiles, MyDriveListItemFactory itemBuilder, Resources resources) {
        this.profiles = profiles;
        this.itemBuilder = itemBuilder;
        this.resources = resources;
    }

    Observable<InformationSection> load() {
        return profiles.observeCurrentProfile()
                .map(profile -> new InformationSection(profile, buildItems(profile)));
    }


    private List<TreeNode> buildItems(UserProfile2 profile) {
        // Must come before item creation so that the factory builds nodes for this profile.
        itemBuilder.setActiveUser(profile);
        List<TreeNode> result = new ArrayList<>();
        TypedArray fragmentLayout = resources.obtainTypedArray(R.array.information_fragment_layout);

        for (int section = 0; section < fragmentLayout.length(); section++) {

            // Entries that are not resources give 0 and are skipped by the check below.
            int idArrayResourceId = fragmentLayout.getResourceId(section, 0);

            if (idArrayResourceId > 0) {
                int[] idArray = resources.getIntArray(idArrayResourceId);
                for (int index = 0; index < idArray.length; index++) {

                    TreeNode listItem = itemBuilder.createListItemFromId(idArray[index]);


                    // Gives the first item of section 0 depth 8, which InformationItemsFactory
                    // renders as a title with icons. This runs before the label filter, so if that
                    // item has no label it is dropped and no row gets depth 8.
                    if (isFirstItem(section, index)) {
                        listItem.setDepth(8);
                    }

                    // Items with a null or empty label are left out, so ids that produce such
                    // items do not appear on the screen.
                    if (listItem.getLabel() != null && !listItem.getLabel().isEmpty()) {
                        result.add(listItem);
                    }
                }
            }
        }

        // Returns the TypedArray to the system after all sections have been read.
        fragmentLayout.recycle();

        return result;
    }

    Completable updateField(UserProfile2 profile, String input) {
        return profiles.renameProfile(profile, input);
    }


    private boolean isFirstItem(int section, int index) {
        return section == 0 && index == 0;
    }

}
