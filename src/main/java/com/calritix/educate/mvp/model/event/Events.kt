package com.calritix.educate.mvp.model.event

/** EventBus events. The user changed (login, profile saved): reload what shows the user. */
class RefreshUserEvent

/** A follow changed on a video screen. */
class RefreshFocusFromVideoEvent

/** The organisation orgId was followed (current true) or unfollowed on its detail screen. */
class RefreshFocusFromDetailEvent(val orgId: String?, val current: Boolean?)
