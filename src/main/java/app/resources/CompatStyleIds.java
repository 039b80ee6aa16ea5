/*
 * Exposes style resource ids as int constants for use by other code.
 */
package app.resources;

// Style resource ids for compat notifications and the coordinator layout.
public final class CompatStyleIds {

    public static final int TextAppearance_Compat_Notification = 2131493116;
    public static final int TextAppearance_Compat_Notification_Info = 2131493117;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131493119;
    public static final int TextAppearance_Compat_Notification_Time = 2131493122;
    public static final int TextAppearance_Compat_Notification_Title = 2131493124;

    public static final int Widget_Compat_NotificationActionContainer = 2131493229;
    public static final int Widget_Compat_NotificationActionText = 2131493230;

    /**
     * A blank final assigned in the static block, so unlike the other ids it is not a compile-time
     * constant and callers read it at run time rather than inlining it.
     */
    public static final int Widget_Support_CoordinatorLayout;

    static {
        Widget_Support_CoordinatorLayout = 2131493231;
    }
}
