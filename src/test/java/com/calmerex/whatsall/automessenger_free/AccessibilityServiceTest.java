package com.calmerex.whatsall.automessenger_free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.calmerex.whatsall.automessenger_free.services.WhallAccessibilityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityServiceTest {

    // Android finds the service through the manifest, as an accessibility service only it may bind.
    static WhallAccessibilityService startService() {
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent("android.accessibilityservice.AccessibilityService"), PackageManager.GET_META_DATA);
        assertEquals(1, services.size());
        assertEquals(WhallAccessibilityService.class.getName(), services.get(0).serviceInfo.name);
        assertEquals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE, services.get(0).serviceInfo.permission);
        assertEquals(R.xml.accessibility_service_config, services.get(0).serviceInfo.metaData.getInt("android.accessibilityservice"));
        return Robolectric.setupService(WhallAccessibilityService.class);
    }

    // A window whose send button sits inside a row, and an event from the given package.
    static AccessibilityNodeInfo sendButtonAfterEventFrom(String packageName) {
        WhallAccessibilityService service = startService();
        AccessibilityNodeInfo window = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo row = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo text = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo send = AccessibilityNodeInfo.obtain();
        text.setViewIdResourceName("com.whatsapp:id/entry");
        send.setViewIdResourceName("com.whatsapp:id/send");
        shadowOf(window).addChild(row);
        shadowOf(row).addChild(text);
        shadowOf(row).addChild(send);
        shadowOf(service).setRootInActiveWindow(window);

        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName(packageName);
        service.onAccessibilityEvent(event);
        assertEquals(List.of(), shadowOf(text).getPerformedActions());
        return send;
    }

    @Test
    public void inWhatsAppItPressesSend() {
        AccessibilityNodeInfo send = sendButtonAfterEventFrom("com.whatsapp");
        assertEquals(List.of(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(send).getPerformedActions());
    }

    @Test
    public void elsewhereItPressesNothing() {
        AccessibilityNodeInfo send = sendButtonAfterEventFrom("com.example.other");
        assertEquals(List.of(), shadowOf(send).getPerformedActions());
    }
}
