/*
 * Carries no data; posting it on the default EventBus makes Fragment1 reload all of its home
 * sections.
 */
package com.brilario.zeersheng_t.ui.main.event;

public class HomeRefreshEvent {
}
