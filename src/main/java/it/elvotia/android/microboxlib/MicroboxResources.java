/*
 * Holds Android resource IDs as plain int constants, grouped by resource type into nested classes,
 * so other code can name drawables, mipmaps and strings through this class. Each group shares one
 * prefix: 0x7f08 for drawables, 0x7f0d for mipmaps and 0x7f10 for strings. The low 16 bits of each
 * value are the entry number within its group. Nothing is computed at run time. A caller passes a
 * constant to a Resources or Context lookup, and that lookup succeeds only if the number equals
 * the ID the build gave that resource in the packaged app.
 */
package it.elvotia.android.microboxlib;

/**
 * Contains only nested constant classes and no instance state. Because it is final it cannot be
 * subclassed, although its implicit public constructor still allows instances to be created.
 */
public final class MicroboxResources {
    /**
     * Drawable IDs, all in the 0x7f08xxxx range. Entries are grouped by name rather than sorted by
     * value, and gaps in the entry number, such as the jump from 0x58 to 0x68, are normal. Each
     * value stands alone and is never derived from a neighbour, so no arithmetic on these numbers
     * gives another valid name.
     */
    public static final class DrawableRes {
        /**
         * As static final int constants, these values are copied into each calling class at
         * compile time. Changing a number here takes effect in a caller only after that caller is
         * recompiled, so an edit followed by a partial rebuild can leave old IDs in use.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
        public static final int abc_action_bar_item_background_material = 0x7f080007;
        public static final int abc_btn_borderless_material = 0x7f080008;
        public static final int abc_btn_check_material = 0x7f080009;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
        public static final int abc_btn_colored_material = 0x7f08000c;
        public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
        public static final int abc_btn_radio_material = 0x7f08000e;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
        public static final int abc_cab_background_internal_bg = 0x7f080013;
        public static final int abc_cab_background_top_material = 0x7f080014;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
        public static final int abc_control_background_material = 0x7f080016;
        public static final int abc_dialog_material_background = 0x7f080017;
        public static final int abc_edit_text_material = 0x7f080018;
        public static final int abc_ic_ab_back_material = 0x7f080019;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
        public static final int abc_ic_clear_material = 0x7f08001b;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
        public static final int abc_ic_go_search_api_material = 0x7f08001d;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
        public static final int abc_ic_menu_overflow_material = 0x7f080020;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
        public static final int abc_ic_search_api_material = 0x7f080024;
        public static final int abc_ic_star_black_16dp = 0x7f080025;
        public static final int abc_ic_star_black_36dp = 0x7f080026;
        public static final int abc_ic_star_black_48dp = 0x7f080027;
        public static final int abc_ic_star_half_black_16dp = 0x7f080028;
        public static final int abc_ic_star_half_black_36dp = 0x7f080029;
        public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
        public static final int abc_ic_voice_search_api_material = 0x7f08002b;
        public static final int abc_item_background_holo_dark = 0x7f08002c;
        public static final int abc_item_background_holo_light = 0x7f08002d;
        public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
        public static final int abc_list_focused_holo = 0x7f08002f;
        public static final int abc_list_longpressed_holo = 0x7f080030;
        public static final int abc_list_pressed_holo_dark = 0x7f080031;
        public static final int abc_list_pressed_holo_light = 0x7f080032;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
        public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
        public static final int abc_list_selector_holo_dark = 0x7f080037;
        public static final int abc_list_selector_holo_light = 0x7f080038;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
        public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
        public static final int abc_ratingbar_indicator_material = 0x7f08003b;
        public static final int abc_ratingbar_material = 0x7f08003c;
        public static final int abc_ratingbar_small_material = 0x7f08003d;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
        public static final int abc_seekbar_thumb_material = 0x7f080043;
        public static final int abc_seekbar_tick_mark_material = 0x7f080044;
        public static final int abc_seekbar_track_material = 0x7f080045;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
        public static final int abc_spinner_textfield_background_material = 0x7f080047;
        public static final int abc_switch_thumb_material = 0x7f080048;
        public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
        public static final int abc_tab_indicator_material = 0x7f08004a;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
        public static final int abc_text_cursor_material = 0x7f08004c;
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;
        public static final int abc_textfield_search_material = 0x7f080057;
        public static final int abc_vector_test = 0x7f080058;
        /**
         * These names follow the same 0x7f08 pattern as the rest. A lookup resolves them only if
         * the resources they name were merged into the app and given exactly these numbers.
         */
        public static final int common_full_open_on_phone = 0x7f080068;
        public static final int common_google_signin_btn_icon_dark = 0x7f080069;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f08006a;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f08006b;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08006c;
        public static final int common_google_signin_btn_icon_disabled = 0x7f08006d;
        public static final int common_google_signin_btn_icon_light = 0x7f08006e;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f08006f;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f080070;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080071;
        public static final int common_google_signin_btn_text_dark = 0x7f080072;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f080073;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f080074;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080075;
        public static final int common_google_signin_btn_text_disabled = 0x7f080076;
        public static final int common_google_signin_btn_text_light = 0x7f080077;
        public static final int common_google_signin_btn_text_light_focused = 0x7f080078;
        public static final int common_google_signin_btn_text_light_normal = 0x7f080079;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f08007a;
        public static final int googleg_disabled_color_18 = 0x7f080088;
        public static final int googleg_standard_color_18 = 0x7f080089;


        //Microbox library
        public static final int ic_device_connected = 0x7f08008f;
        /**
         * The device-state icons are not in ascending order: ic_warning (0x7f0800a2) comes before
         * ic_service_idle (0x7f08009b). Declaration order has no effect, so new entries can go
         * anywhere. However, each value must stay distinct within the group, or two names would
         * load the same image.
         */
        public static final int ic_device_moving = 0x7f080090;
        public static final int ic_warning = 0x7f0800a2;
        public static final int ic_service_idle = 0x7f08009b;
        public static final int ic_trip = 0x7f08009d;


        /**
         * The notification drawables start again at 0x7f0800f6 and rise in steps of one, except
         * where they skip to 0x100 and later to 0x102. These numbers do not depend on the icons
         * above them.
         */
        public static final int notification_action_background = 0x7f0800f6;
        public static final int notification_bg = 0x7f0800f7;
        public static final int notification_bg_low = 0x7f0800f8;
        public static final int notification_bg_low_normal = 0x7f0800f9;
        public static final int notification_bg_low_pressed = 0x7f0800fa;
        public static final int notification_bg_normal = 0x7f0800fb;
        public static final int notification_bg_normal_pressed = 0x7f0800fc;
        public static final int notification_icon_background = 0x7f080100;
        public static final int notification_template_icon_bg = 0x7f080102;
        public static final int notification_template_icon_low_bg = 0x7f080103;
        public static final int notification_tile_bg = 0x7f080104;
        public static final int notify_panel_notification_icon_bg = 0x7f080105;
        public static final int tooltip_frame_dark = 0x7f080129;
        public static final int tooltip_frame_light = 0x7f08012a;

    }

    /**
     * Mipmap IDs under the 0x7f0d prefix. Unlike the other groups, these eight entries run without
     * gaps, from 0x0000 to 0x0007, in declaration order.
     */
    public static final class MipmapRes {
        public static final int ic_alert = 0x7f0d0000;

        /**
         * The large icons follow ic_alert directly, at entries 0x0001 to 0x0007, so their values
         * match their order in the source.
         */
        public static final int ic_battlow_large = 0x7f0d0001;
        public static final int ic_bt_large = 0x7f0d0002;
        public static final int ic_btconn_large = 0x7f0d0003;
        public static final int ic_btoff_large = 0x7f0d0004;
        public static final int ic_gpsoff_large = 0x7f0d0005;
        public static final int ic_moving_large = 0x7f0d0006;
        public static final int ic_nonetwork_large = 0x7f0d0007;
    }

    /**
     * String IDs under the 0x7f10 prefix. Each field is an ID, not the text itself. The text comes
     * from a lookup such as Context.getString, which also chooses the translation that matches the
     * device locale.
     */
    public static final class StringRes {
        /**
         * The abc_ entries run without gaps from 0x7f100006 to 0x7f100022, which is 29 values in
         * declaration order.
         */
        public static final int abc_action_bar_home_description = 0x7f100006;
        public static final int abc_action_bar_up_description = 0x7f100007;
        public static final int abc_action_menu_overflow_description = 0x7f100008;
        public static final int abc_action_mode_done = 0x7f100009;
        public static final int abc_activity_chooser_view_see_all = 0x7f10000a;
        public static final int abc_activitychooserview_choose_application = 0x7f10000b;
        public static final int abc_capital_off = 0x7f10000c;
        public static final int abc_capital_on = 0x7f10000d;
        public static final int abc_font_family_body_1_material = 0x7f10000e;
        public static final int abc_font_family_body_2_material = 0x7f10000f;
        public static final int abc_font_family_button_material = 0x7f100010;
        public static final int abc_font_family_caption_material = 0x7f100011;
        public static final int abc_font_family_display_1_material = 0x7f100012;
        public static final int abc_font_family_display_2_material = 0x7f100013;
        public static final int abc_font_family_display_3_material = 0x7f100014;
        public static final int abc_font_family_display_4_material = 0x7f100015;
        public static final int abc_font_family_headline_material = 0x7f100016;
        public static final int abc_font_family_menu_material = 0x7f100017;
        public static final int abc_font_family_subhead_material = 0x7f100018;
        public static final int abc_font_family_title_material = 0x7f100019;
        public static final int abc_search_hint = 0x7f10001a;
        public static final int abc_searchview_description_clear = 0x7f10001b;
        public static final int abc_searchview_description_query = 0x7f10001c;
        public static final int abc_searchview_description_search = 0x7f10001d;
        public static final int abc_searchview_description_submit = 0x7f10001e;
        public static final int abc_searchview_description_voice = 0x7f10001f;
        public static final int abc_shareactionprovider_share_with = 0x7f100020;
        public static final int abc_shareactionprovider_share_with_application = 0x7f100021;
        public static final int abc_toolbar_collapse_description = 0x7f100022;


        //Microbox library
        public static final int msg_network_off = 0x7f100120;
        /**
         * Status-message IDs whose numbers (0x11b to 0x120) do not follow declaration order;
         * msg_network_off is listed first but has the highest value. This is harmless because
         * every field is read by name.
         */
        public static final int msg_gps_off = 0x7f10011b;
        public static final int msg_microbox_moving = 0x7f10011e;
        public static final int msg_microbox_service_running = 0x7f10011f;
        public static final int msg_microbox_connected = 0x7f10011d;
        public static final int msg_low_battery = 0x7f10011c;

        //Notifications
        public static final int moving_notification_message = 0x7f100118;
        /**
         * If either number stops matching a packaged string, getString throws
         * Resources.NotFoundException at run time instead of failing the build, because the
         * compiler sees only an int.
         */
        public static final int moving_notification_title = 0x7f100119;


        public static final int app_name = 0x7f100078;


        /**
         * These strings run without gaps from 0x97 to 0xa8, 18 entries in ascending order, with
         * the two sign-in texts at the end.
         */
        public static final int common_google_play_services_enable_button = 0x7f100097;
        public static final int common_google_play_services_enable_text = 0x7f100098;
        public static final int common_google_play_services_enable_title = 0x7f100099;
        public static final int common_google_play_services_install_button = 0x7f10009a;
        public static final int common_google_play_services_install_text = 0x7f10009b;
        public static final int common_google_play_services_install_title = 0x7f10009c;
        public static final int common_google_play_services_notification_channel_name = 0x7f10009d;
        public static final int common_google_play_services_notification_ticker = 0x7f10009e;
        public static final int common_google_play_services_unknown_issue = 0x7f10009f;
        public static final int common_google_play_services_unsupported_text = 0x7f1000a0;
        public static final int common_google_play_services_update_button = 0x7f1000a1;
        public static final int common_google_play_services_update_text = 0x7f1000a2;
        public static final int common_google_play_services_update_title = 0x7f1000a3;
        public static final int common_google_play_services_updating_text = 0x7f1000a4;
        public static final int common_google_play_services_wear_update_text = 0x7f1000a5;
        public static final int common_open_on_phone = 0x7f1000a6;
        public static final int common_signin_button_text = 0x7f1000a7;
        public static final int common_signin_button_text_long = 0x7f1000a8;
        /**
         * default_notification_msg and default_notification_title are adjacent IDs at 0xb7 and
         * 0xb8. Here the message comes before the title, which is the reverse of most pairs below.
         */
        public static final int default_notification_msg = 0x7f1000b7;
        public static final int default_notification_title = 0x7f1000b8;
        public static final int high_channel_desc = 0x7f1000e3;
        public static final int high_channel_name = 0x7f1000e4;
        /**
         * Like the low, normal, notification and sdk channel fields further down, this is the ID
         * of a string, not a channel identifier. The identifier text has to be read with a string
         * lookup before use. Turning the int itself into text, for example with String.valueOf,
         * would produce a different identifier.
         */
        public static final int high_priority_channel_id = 0x7f1000e5;

        /**
         * Together with the high group above and the normal group below, each priority has three
         * strings: a description, a name and a channel ID. In each group the numbers rise in the
         * order desc, name, id.
         */
        public static final int low_channel_desc = 0x7f100102;
        public static final int low_channel_name = 0x7f100103;
        public static final int low_priority_channel_id = 0x7f100104;


        //Bluetooth e GPS
        public static final int bluetooth_notification_title = 0x7f10008b;
        /**
         * In this group and the battery pair, each message sits one entry below its title, for
         * example 0x8a for the message and 0x8b for the title. No code here relies on that
         * pattern, so either value can change on its own.
         */
        public static final int bluetooth_notification_message = 0x7f10008a;
        public static final int connected_notification_title = 0x7f1000aa;
        public static final int connected_notification_message = 0x7f1000a9;
        public static final int location_notification_title = 0x7f1000fc;
        public static final int location_notification_message = 0x7f1000fb;
        /**
         * Button-label IDs at 0x43 and 0x44. Like every field here, the number is only a lookup
         * key and has no meaning for how the UI orders or shows its buttons.
         */
        public static final int activate_bluetooth_button = 0x7f100043;
        public static final int activate_location_button = 0x7f100044;


        //Batteria
        public static final int lowbattery_notification_title = 0x7f100106;
        /**
         * The low-battery pair at 0x105 and 0x106 follows the same message-below-title pattern as
         * the Bluetooth and GPS strings.
         */
        public static final int lowbattery_notification_message = 0x7f100105;


        /**
         * minuti and minuto, ora and ore, and secondi and secondo come in pairs, and the names are
         * kept as they stand. Code that picks between the two strings in a pair needs both IDs to
         * stay valid.
         */
        public static final int minuti = 0x7f100116;

        public static final int minuto = 0x7f100117;
        /**
         * notification_channel_id and sdk_channel_id are channel strings in addition to the three
         * priority groups. Having different IDs does not guarantee that the strings they point to
         * have different text.
         */
        public static final int notification_channel_id = 0x7f10012f;

        public static final int normal_channel_desc = 0x7f10012a;
        public static final int normal_channel_name = 0x7f10012b;
        public static final int normal_priority_channel_id = 0x7f10012c;

        public static final int ora = 0x7f100139;
        public static final int ore = 0x7f10013a;


        /**
         * pk is a string ID at 0x7f100146. Its name is used as it stands, and its number has no
         * link to the entries around it.
         */
        public static final int pk = 0x7f100146;
        public static final int secondi = 0x7f100193;
        public static final int secondo = 0x7f100194;
        public static final int sdk_channel_id = 0x7f100190;
        public static final int search_menu_title = 0x7f100191;
        public static final int status_bar_notification_info_overflow = 0x7f1001a3;


        /**
         * These last two fields (0x113 and 0xca) break the numeric order once more. A new string
         * can therefore be added anywhere in this class, as long as its value is the ID the build
         * assigned.
         */
        public static final int microbox_service_notification_title = 0x7f100113;
        public static final int enable_location_service_msg = 0x7f1000ca;

    }


}
