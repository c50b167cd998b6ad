package com.melsatro.csma;

/**
 * Attribute arrays for custom views, each followed by index constants into that array.
 */
public abstract class R$styleable {

  /**
   * The pair of attribute ids is ordered ascending, and the index constants below depend on that
   * order.
   */
  public static int[] CsmaSlidingDrawer = new int[] { 2130968691, 2130968837 };

  /**
   * Index 0 selects 2130968691 in CsmaSlidingDrawer.
   */
  public static int CsmaSlidingDrawer_begin_collapsed = 0;

  /**
   * Index 1 selects 2130968837 in CsmaSlidingDrawer.
   */
  public static int CsmaSlidingDrawer_collapsed_height = 1;

  public static int[] DrawerArrowToggleStyleable = new int[] { 2130968843 };

  public static int DrawerArrowToggleStyleable_color = 0;

  /**
   * The four entries match indices 0 through 3 below. Reordering the array without updating those
   * indices would read the wrong attribute.
   */
  public static int[] LinkedTextView = new int[] { 2130968644, 2130969357, 2130969358, 2130969359 };

  public static int LinkedTextView_are_links_opened_internally = 0;

  public static int LinkedTextView_linked_text = 1;

  public static int LinkedTextView_linked_text_color = 2;

  public static int LinkedTextView_linked_text_underline = 3;

  /**
   * Single-attribute array, so its only valid index is 0.
   */
  public static int[] WrappingDateTimeTextView = new int[] { 2130968633 };

  public static int WrappingDateTimeTextView_alternate_textSize = 0;

  /**
   * trip_color holds two attributes, indexed 0 and 1 below.
   */
  public static int[] trip_color = new int[] { 2130969922, 2130969923 };

  public static int trip_color_trip_color_svg_icon = 0;

  public static int trip_color_trip_color_svg_icon_background = 1;
}
