/*
 * Holds stateless one-line static helpers, each forwarding to a single Android or Java library
 * call: building notification, media-session and accessibility objects, reading a drawer's root
 * insets, making streams, testing a predicate and setting an editor's MIME types. All are named m,
 * so callers select one purely by argument types, in any order.
 */
package androidx.tracing;

import android.app.Notification;
import android.media.session.MediaSessionManager;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Collection;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    /**
     * The two ints pass through in order as the remote user's process ID and user ID.
     */
    public static /* synthetic */ MediaSessionManager.RemoteUserInfo m(String str, int i, int i2) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }

    public static /* synthetic */ WindowInsets m(DrawerLayout drawerLayout) {
        return drawerLayout.getRootWindowInsets();
    }

    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static /* synthetic */ Stream m(Collection collection) {
        return collection.stream();
    }

    /**
     * Because the array fills the varargs slot, the stream yields its elements one by one rather
     * than the array itself.
     */
    public static /* synthetic */ Stream m(Object[] objArr) {
        return Stream.of(objArr);
    }

    public static /* synthetic */ boolean m(Predicate predicate, Object obj) {
        return predicate.test(obj);
    }

    public static /* synthetic */ void m(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }
}
