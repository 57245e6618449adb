/*
 * Maps layout and view IDs from the application's generated R class onto public int constants.
 * R.layout entries are grouped in LayoutIds and R.id entries in ViewIds. Each field is assigned
 * once, when its holder class initialises, and is never reassigned, so code using a constant gets
 * the value its R field holds. Most constants share the name of the R field they copy, but several
 * view IDs and one layout ID use a different name, so searching by resource name and by constant
 * name do not always lead to the same line.
 */
package com.zennevel.countrypicker;

import com.mydrive.axa.drivesave.R;

/**
 * Final, with no state or methods of its own; it only serves as a namespace for the two nested
 * constant holders.
 */
public final class ResourceIds
{

	/**
	 * Layout resource IDs, each taken from R.layout, to pass to a layout inflater or to
	 * setContentView. Every constant here has the same name as its R.layout field except tooltip.
	 */
	public static final class LayoutIds {
		/**
		 * Copied directly from R.layout.item_country. The R field is generated from the layout
		 * file's name, so renaming that file breaks this line at compile time until it is updated.
		 */
		public static final int item_country = R.layout.item_country;

		/**
		 * Same rule as item_country: the constant and the R.layout field carry one name, so a
		 * search for either name finds both.
		 */
		public static final int item_divider = R.layout.item_divider;

		/**
		 * The entries from here on copy R.layout fields whose names start with abc_. Each compiles
		 * only while a layout of that name is present in the app's merged resources.
		 */
		public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
		public static final int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;
		public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
		public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;
		public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;
		public static final int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;
		public static final int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
		public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
		public static final int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;
		public static final int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;
		public static final int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;
		public static final int abc_dialog_title_material = R.layout.abc_dialog_title_material;
		public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
		public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
		public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
		public static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
		public static final int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
		public static final int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;
		public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
		public static final int abc_screen_content_include = R.layout.abc_screen_content_include;
		public static final int abc_screen_simple = R.layout.abc_screen_simple;
		public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
		public static final int abc_screen_toolbar = R.layout.abc_screen_toolbar;
		public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
		public static final int abc_search_view = R.layout.abc_search_view;
		public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;
		/**
		 * Layouts whose names start with design_, copied name for name; the same rule about merged
		 * resources holds.
		 */
		public static final int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;
		public static final int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;
		public static final int design_layout_snackbar = R.layout.design_layout_snackbar;
		public static final int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;
		public static final int design_layout_tab_icon = R.layout.design_layout_tab_icon;
		public static final int design_layout_tab_text = R.layout.design_layout_tab_text;
		public static final int design_menu_item_action_area = R.layout.design_menu_item_action_area;
		public static final int design_navigation_item = R.layout.design_navigation_item;
		public static final int design_navigation_item_header = R.layout.design_navigation_item_header;
		public static final int design_navigation_item_separator = R.layout.design_navigation_item_separator;
		public static final int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;
		public static final int design_navigation_menu = R.layout.design_navigation_menu;
		public static final int design_navigation_menu_item = R.layout.design_navigation_menu_item;
		public static final int design_text_input_password_icon = R.layout.design_text_input_password_icon;
		/**
		 * Layouts whose names start with md_, copied under the same names, including the dialog,
		 * list item and stub layouts that follow.
		 */
		public static final int md_dialog_basic = R.layout.md_dialog_basic;
		public static final int md_dialog_custom = R.layout.md_dialog_custom;
		public static final int md_dialog_input = R.layout.md_dialog_input;
		public static final int md_dialog_list = R.layout.md_dialog_list;
		public static final int md_dialog_progress = R.layout.md_dialog_progress;
		public static final int md_dialog_progress_indeterminate = R.layout.md_dialog_progress_indeterminate;
		public static final int md_dialog_progress_indeterminate_horizontal = R.layout.md_dialog_progress_indeterminate_horizontal;
		public static final int md_listitem = R.layout.md_listitem;
		public static final int md_listitem_multichoice = R.layout.md_listitem_multichoice;
		public static final int md_listitem_singlechoice = R.layout.md_listitem_singlechoice;
		public static final int md_stub_actionbuttons = R.layout.md_stub_actionbuttons;
		public static final int md_stub_progress = R.layout.md_stub_progress;
		public static final int md_stub_progress_indeterminate = R.layout.md_stub_progress_indeterminate;
		public static final int md_stub_progress_indeterminate_horizontal = R.layout.md_stub_progress_indeterminate_horizontal;
		public static final int md_stub_titleframe = R.layout.md_stub_titleframe;
		public static final int md_stub_titleframe_lesspadding = R.layout.md_stub_titleframe_lesspadding;
		/**
		 * Layouts whose names start with notification_, each copied under its own name.
		 */
		public static final int notification_action = R.layout.notification_action;
		public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
		public static final int notification_media_action = R.layout.notification_media_action;
		public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
		public static final int notification_template_big_media = R.layout.notification_template_big_media;
		public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;
		public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
		public static final int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;
		public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
		public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
		public static final int notification_template_lines_media = R.layout.notification_template_lines_media;
		public static final int notification_template_media = R.layout.notification_template_media;
		public static final int notification_template_media_custom = R.layout.notification_template_media_custom;
		public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
		public static final int notification_template_part_time = R.layout.notification_template_part_time;
		/**
		 * The three select_dialog layouts and the spinner dropdown item that follows copy R.layout
		 * fields of the same names.
		 */
		public static final int select_dialog_item_material = R.layout.select_dialog_item_material;
		public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
		public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
		public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
		/**
		 * The only layout constant whose name differs from its source: LayoutIds.tooltip holds
		 * R.layout.abc_tooltip, so inflating it loads that layout.
		 */
		public static final int tooltip = R.layout.abc_tooltip;
		/**
		 * Last layout entry, copied as view_dialog with no renaming. New layouts can be added
		 * anywhere in this class, because the fields do not depend on one another.
		 */
		public static final int view_dialog = R.layout.view_dialog;

	}

	/**
	 * View IDs, each taken from R.id, for findViewById or any other call that takes a view ID. The
	 * constant names match the R.id names except where a constant drops an md_ prefix, or, for
	 * contentListView, takes a different name altogether.
	 */
	public static final class ViewIds
	{
		/**
		 * Entries are sorted mostly by constant name rather than by source name.
		 * buttonDefaultNegative, for example, sorts under b although its source is
		 * md_buttonDefaultNegative.
		 */
		public static final int action0 = R.id.action0;
		public static final int action_bar = R.id.action_bar;
		public static final int action_bar_activity_content = R.id.action_bar_activity_content;
		public static final int action_bar_container = R.id.action_bar_container;
		public static final int action_bar_root = R.id.action_bar_root;
		public static final int action_bar_spinner = R.id.action_bar_spinner;
		public static final int action_bar_subtitle = R.id.action_bar_subtitle;
		public static final int action_bar_title = R.id.action_bar_title;
		public static final int action_container = R.id.action_container;
		public static final int action_context_bar = R.id.action_context_bar;
		public static final int action_divider = R.id.action_divider;
		public static final int action_image = R.id.action_image;
		public static final int action_menu_divider = R.id.action_menu_divider;
		public static final int action_menu_presenter = R.id.action_menu_presenter;
		public static final int action_mode_bar = R.id.action_mode_bar;
		public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
		public static final int action_mode_close_button = R.id.action_mode_close_button;
		public static final int action_text = R.id.action_text;
		public static final int actions = R.id.actions;
		public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
		public static final int add = R.id.add;
		public static final int alertTitle = R.id.alertTitle;
		public static final int always = R.id.always;
		public static final int async = R.id.async;
		public static final int auto = R.id.auto;
		public static final int beginning = R.id.beginning;
		public static final int blocking = R.id.blocking;
		public static final int bottom = R.id.bottom;
		/**
		 * The three default button constants drop the md_ prefix. buttonDefaultNegative holds
		 * R.id.md_buttonDefaultNegative, and the neutral and positive constants follow the same
		 * pattern.
		 */
		public static final int buttonDefaultNegative = R.id.md_buttonDefaultNegative;
		public static final int buttonDefaultNeutral = R.id.md_buttonDefaultNeutral;
		public static final int buttonDefaultPositive = R.id.md_buttonDefaultPositive;
		public static final int buttonPanel = R.id.buttonPanel;
		public static final int cancel_action = R.id.cancel_action;
		public static final int center = R.id.center;
		public static final int checkbox = R.id.checkbox;
		public static final int chronometer = R.id.chronometer;
		public static final int circular = R.id.circular;
		public static final int code = R.id.code;
		public static final int collapseActionView = R.id.collapseActionView;
		public static final int container = R.id.container;
		public static final int content = R.id.content;
		/**
		 * contentListView does not copy an ID of the same name: it holds
		 * R.id.md_contentRecyclerView. findViewById with this constant therefore returns the view
		 * carrying that ID, and the type to cast the result to follows that view, not the
		 * constant's name.
		 */
		public static final int contentListView = R.id.md_contentRecyclerView;
		/**
		 * contentListViewFrame, and contentScrollView and control just below, also drop the md_
		 * prefix from their R.id source names.
		 */
		public static final int contentListViewFrame = R.id.md_contentListViewFrame;
		public static final int contentPanel = R.id.contentPanel;
		public static final int contentScrollView = R.id.md_contentScrollView;
		public static final int control = R.id.md_control;
		public static final int coordinator = R.id.coordinator;
		/**
		 * country_list and flag keep their R.id names unchanged, as most entries in this class do.
		 */
		public static final int country_list = R.id.country_list;
		public static final int custom = R.id.custom;
		public static final int customPanel = R.id.customPanel;
		/**
		 * customViewFrame holds R.id.md_customViewFrame, another renamed entry.
		 */
		public static final int customViewFrame = R.id.md_customViewFrame;
		public static final int decor_content_parent = R.id.decor_content_parent;
		public static final int default_activity_button = R.id.default_activity_button;
		public static final int design_bottom_sheet = R.id.design_bottom_sheet;
		public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
		public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
		public static final int design_menu_item_text = R.id.design_menu_item_text;
		public static final int design_navigation_view = R.id.design_navigation_view;
		public static final int disableHome = R.id.disableHome;
		public static final int edit_query = R.id.edit_query;
		public static final int end = R.id.end;
		public static final int end_padder = R.id.end_padder;
		public static final int expand_activities_button = R.id.expand_activities_button;
		public static final int expanded_menu = R.id.expanded_menu;
		public static final int fill = R.id.fill;
		public static final int fixed = R.id.fixed;
		public static final int flag = R.id.flag;
		public static final int forever = R.id.forever;
		public static final int ghost_view = R.id.ghost_view;
		public static final int home = R.id.home;
		public static final int homeAsUp = R.id.homeAsUp;
		public static final int horizontal = R.id.horizontal;
		public static final int icon = R.id.icon;
		public static final int icon_group = R.id.icon_group;
		public static final int ifRoom = R.id.ifRoom;
		public static final int image = R.id.image;
		public static final int info = R.id.info;
		public static final int italic = R.id.italic;
		public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
		/**
		 * label holds R.id.md_label; md_label, not label, is the name to search for in layout XML
		 * id attributes.
		 */
		public static final int label = R.id.md_label;
		public static final int largeLabel = R.id.largeLabel;
		public static final int left = R.id.left;
		public static final int line1 = R.id.line1;
		public static final int line3 = R.id.line3;
		public static final int listMode = R.id.listMode;
		public static final int list_item = R.id.list_item;
		public static final int masked = R.id.masked;
		public static final int media_actions = R.id.media_actions;
		public static final int message = R.id.message;
		public static final int middle = R.id.middle;
		/**
		 * minMax holds R.id.md_minMax, following the same prefix-dropping pattern.
		 */
		public static final int minMax = R.id.md_minMax;
		public static final int mini = R.id.mini;
		public static final int multiply = R.id.multiply;
		public static final int name = R.id.name;
		public static final int navigation_header_container = R.id.navigation_header_container;
		public static final int never = R.id.never;
		public static final int none = R.id.none;
		public static final int normal = R.id.normal;
		public static final int notification_background = R.id.notification_background;
		public static final int notification_main_column = R.id.notification_main_column;
		public static final int notification_main_column_container = R.id.notification_main_column_container;
		public static final int parallax = R.id.parallax;
		public static final int parentPanel = R.id.parentPanel;
		public static final int parent_matrix = R.id.parent_matrix;
		public static final int pin = R.id.pin;
		public static final int progress_circular = R.id.progress_circular;
		public static final int progress_horizontal = R.id.progress_horizontal;
		public static final int radio = R.id.radio;
		public static final int right = R.id.right;
		public static final int right_icon = R.id.right_icon;
		public static final int right_side = R.id.right_side;
		/**
		 * root holds R.id.md_root. A search of the layouts for an ID named root finds nothing tied
		 * to this constant.
		 */
		public static final int root = R.id.md_root;
		public static final int save_image_matrix = R.id.save_image_matrix;
		public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
		public static final int save_scale_type = R.id.save_scale_type;
		public static final int screen = R.id.screen;
		public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
		public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
		public static final int scrollView = R.id.scrollView;
		public static final int scrollable = R.id.scrollable;
		/**
		 * The search_ entries copy R.id fields of the same names one for one.
		 */
		public static final int search_badge = R.id.search_badge;
		public static final int search_bar = R.id.search_bar;
		public static final int search_button = R.id.search_button;
		public static final int search_close_btn = R.id.search_close_btn;
		public static final int search_edit_frame = R.id.search_edit_frame;
		public static final int search_go_btn = R.id.search_go_btn;
		public static final int search_input = R.id.search_input;
		public static final int search_mag_icon = R.id.search_mag_icon;
		public static final int search_plate = R.id.search_plate;
		public static final int search_src_text = R.id.search_src_text;
		public static final int search_voice_btn = R.id.search_voice_btn;
		public static final int select_dialog_listview = R.id.select_dialog_listview;
		public static final int shortcut = R.id.shortcut;
		public static final int showCustom = R.id.showCustom;
		public static final int showHome = R.id.showHome;
		public static final int showTitle = R.id.showTitle;
		public static final int smallLabel = R.id.smallLabel;
		public static final int snackbar_action = R.id.snackbar_action;
		public static final int snackbar_text = R.id.snackbar_text;
		public static final int spacer = R.id.spacer;
		public static final int split_action_bar = R.id.split_action_bar;
		public static final int src_atop = R.id.src_atop;
		public static final int src_in = R.id.src_in;
		public static final int src_over = R.id.src_over;
		public static final int start = R.id.start;
		public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
		public static final int submenuarrow = R.id.submenuarrow;
		public static final int submit_area = R.id.submit_area;
		public static final int tabMode = R.id.tabMode;
		public static final int tag_transition_group = R.id.tag_transition_group;
		public static final int text = R.id.text;
		public static final int text2 = R.id.text2;
		public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
		public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
		public static final int text_input_password_toggle = R.id.text_input_password_toggle;
		public static final int textinput_counter = R.id.textinput_counter;
		public static final int textinput_error = R.id.textinput_error;
		public static final int time = R.id.time;
		public static final int title = R.id.title;
		public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
		/**
		 * titleFrame holds R.id.md_titleFrame, the last of the renamed view IDs in the list.
		 */
		public static final int titleFrame = R.id.md_titleFrame;
		public static final int title_template = R.id.title_template;
		public static final int top = R.id.top;
		public static final int topPanel = R.id.topPanel;
		public static final int touch_outside = R.id.touch_outside;
		/**
		 * The transition_ entries likewise keep their R.id names unchanged.
		 */
		public static final int transition_current_scene = R.id.transition_current_scene;
		public static final int transition_layout_save = R.id.transition_layout_save;
		public static final int transition_position = R.id.transition_position;
		public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
		public static final int transition_transform = R.id.transition_transform;
		public static final int uniform = R.id.uniform;
		public static final int up = R.id.up;
		public static final int useLogo = R.id.useLogo;
		public static final int view_offset_helper = R.id.view_offset_helper;
		public static final int visible = R.id.visible;
		public static final int withText = R.id.withText;
		/**
		 * Final entry. Each field only reads its own R.id value, so the order of entries has no
		 * effect on any of them.
		 */
		public static final int wrap_content = R.id.wrap_content;


	}
}
