package com.alsadex.common.busevents.reactnative;

/**
 * Posted when a React Native screen asks to go back.
 */
public class OnBackPressedEvent {
}
