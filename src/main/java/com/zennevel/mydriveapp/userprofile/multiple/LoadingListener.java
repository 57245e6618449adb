/*
 * Header callbacks that the presenter forwards to DrawerDataSource's flag.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

interface LoadingListener {

    void showLoading();

    void hideLoading();
}
