/*
 * Holds integer identifiers for named layouts as compile-time constants under the shared upper
 * half 0x7f0c. Declaration order is both ASCII order by name and strictly rising order by value,
 * from 0x7f0c0000 to 0x7f0c00a0. As with the drawable constants, each value is copied into reading
 * classes at compile time.
 */
package app.resources;

/**
 * Final and stateless; its public constructor adds nothing that the static fields need.
 */
public final class Layouts {
	public Layouts() {}
	
	/**
	 * Values 0x7f0c0000 through 0x7f0c001b, 28 entries, run without gaps.
	 */
	public static final int abc_action_bar_title_item = 0x7f0c0000;


	public static final int abc_action_bar_up_container = 0x7f0c0001;


	public static final int abc_action_menu_item_layout = 0x7f0c0002;


	public static final int abc_action_menu_layout = 0x7f0c0003;


	public static final int abc_action_mode_bar = 0x7f0c0004;


	public static final int abc_action_mode_close_item_material = 0x7f0c0005;


	public static final int abc_activity_chooser_view = 0x7f0c0006;


	public static final int abc_activity_chooser_view_list_item = 0x7f0c0007;


	public static final int abc_alert_dialog_button_bar_material = 0x7f0c0008;


	public static final int abc_alert_dialog_material = 0x7f0c0009;


	public static final int abc_alert_dialog_title_material = 0x7f0c000a;


	public static final int abc_cascading_menu_item_layout = 0x7f0c000b;


	public static final int abc_dialog_title_material = 0x7f0c000c;


	public static final int abc_expanded_menu_layout = 0x7f0c000d;


	public static final int abc_list_menu_item_checkbox = 0x7f0c000e;


	public static final int abc_list_menu_item_icon = 0x7f0c000f;


	public static final int abc_list_menu_item_layout = 0x7f0c0010;


	public static final int abc_list_menu_item_radio = 0x7f0c0011;


	public static final int abc_popup_menu_header_item_layout = 0x7f0c0012;


	public static final int abc_popup_menu_item_layout = 0x7f0c0013;


	public static final int abc_screen_content_include = 0x7f0c0014;


	public static final int abc_screen_simple = 0x7f0c0015;


	public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0016;


	public static final int abc_screen_toolbar = 0x7f0c0017;


	public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0018;


	public static final int abc_search_view = 0x7f0c0019;


	public static final int abc_select_dialog_material = 0x7f0c001a;


	public static final int abc_tooltip = 0x7f0c001b;


	/**
	 * custom_dialog stands alone at 0x7f0c002f, with 19 unnamed numbers after the previous run and
	 * 56 before the next field.
	 */
	public static final int custom_dialog = 0x7f0c002f;


	/**
	 * The six notification entries sit in three two-value runs, 0x7f0c0068 to 0x7f0c0069,
	 * 0x7f0c0070 to 0x7f0c0071 and 0x7f0c0075 to 0x7f0c0076, with six and then three unnamed
	 * numbers between them.
	 */
	public static final int notification_action = 0x7f0c0068;


	public static final int notification_action_tombstone = 0x7f0c0069;


	public static final int notification_template_custom_big = 0x7f0c0070;


	public static final int notification_template_icon_group = 0x7f0c0071;


	public static final int notification_template_part_chronometer = 0x7f0c0075;


	public static final int notification_template_part_time = 0x7f0c0076;


	/**
	 * The last four entries, 0x7f0c009d to 0x7f0c00a0, run without gaps after 38 unnamed numbers.
	 */
	public static final int select_dialog_item_material = 0x7f0c009d;


	public static final int select_dialog_multichoice_material = 0x7f0c009e;


	public static final int select_dialog_singlechoice_material = 0x7f0c009f;


	public static final int support_simple_spinner_dropdown_item = 0x7f0c00a0;


}
