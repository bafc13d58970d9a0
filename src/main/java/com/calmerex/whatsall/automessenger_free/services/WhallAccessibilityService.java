package com.calmerex.whatsall.automessenger_free.services;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Presses WhatsApp's send button once a chat opens with the prepared message, so that it goes out
 * without a tap.
 */
public class WhallAccessibilityService extends AccessibilityService {
    private static final String WHATSAPP_PACKAGE = "com.whatsapp";
    private static final String SEND_BUTTON_ID = "com.whatsapp:id/send";

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (!WHATSAPP_PACKAGE.equals(String.valueOf(event.getPackageName()))) {
            return;
        }
        AccessibilityNodeInfo sendButton = findSendButton(getRootInActiveWindow());
        if (sendButton != null) {
            sendButton.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
    }

    // Searches the window's views, depth first, for the send button.
    private static AccessibilityNodeInfo findSendButton(AccessibilityNodeInfo node) {
        if (node == null || SEND_BUTTON_ID.equals(node.getViewIdResourceName())) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo sendButton = findSendButton(node.getChild(i));
            if (sendButton != null) {
                return sendButton;
            }
        }
        return null;
    }

    @Override
    public void onInterrupt() {
    }
}
