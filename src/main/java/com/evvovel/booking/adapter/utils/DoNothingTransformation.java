package com.evvovel.booking.adapter.utils;

/**
 * Booking's name for the support library's transformation that shows a password field's text as
 * typed.
 */
public class DoNothingTransformation extends it.matteocorradin.tsupportlibrary.adapter.utils.DoNothingTransformation {
}
