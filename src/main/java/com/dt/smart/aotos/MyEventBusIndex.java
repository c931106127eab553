/*
 * Maps five subscriber classes to the EventBus handler methods each declares, giving every method
 * by its name and event type. The static block fills the map once, at class load, through
 * putIndex, and after that getSubscriberInfo only reads it. The true passed to each
 * SimpleSubscriberInfo tells EventBus to check the subscriber's superclasses as well.
 */
package com.dt.smart.aotos;

import com.dt.smart.aotos.event.Event;
import com.dt.smart.aotos.ui.bind.search.BleSearchAct;
import com.dt.smart.aotos.ui.device.DeviceFragment;
import com.dt.smart.aotos.ui.home.HomeActivity;
import com.dt.smart.aotos.ui.login.pwd.ForgetPwdAct;
import com.dt.smart.aotos.ui.me.feedback.FeedBackAct;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Entries refer to handlers by name, so renaming subscribeEvent in DeviceFragment needs
        // the same rename here.
        putIndex(new SimpleSubscriberInfo(DeviceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeEvent", Event.class),
        }));

        putIndex(new SimpleSubscriberInfo(ForgetPwdAct.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubscribe", Event.class),
        }));

        // HomeActivity alone uses the five-argument form. POSTING and priority 0 match the
        // defaults, but the final true makes its handler sticky.
        putIndex(new SimpleSubscriberInfo(HomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeEvent", Event.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(FeedBackAct.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeFeedBack", Event.FeedBackEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(BleSearchAct.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubscribe", Event.class),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Entries are keyed by subscriber class, so a second entry for the same class would
        // replace the first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class with no entry above gets null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
