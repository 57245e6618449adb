/*
 * Two row kinds for the profile drawer list, used by their ordinals.
 */
package com.zennevel.mydriveapp.userprofile.single;

enum ProfileViewType {
    HEADER, ITEM
}
