/*
 * Skips repeat registration, which EventBus rejects with an exception, and unregistration of
 * subscribers never registered.
 */
package extensions

import org.greenrobot.eventbus.EventBus

// 未注册时才注册
fun EventBus.registerSafely(subscriber: Any) {
    if (!isRegistered(subscriber)) {
        register(subscriber)
    }
}

// 已注册时才注销
fun EventBus.unregisterSafely(subscriber: Any) {
    if (isRegistered(subscriber)) {
        unregister(subscriber)
    }
}
