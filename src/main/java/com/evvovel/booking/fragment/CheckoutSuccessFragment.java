/*
 * Shows the screen that follows a confirmed booking, built from the last booking result that Glue
 * returns. initView styles the venue and time summary, sets up the close, account and
 * add-to-calendar actions, and runs a short satisfaction survey whose panels cross-fade through
 * goToFeedback. It then sends a screen analytics event and starts the favorite check. The survey
 * answers go to APIClientManager.feedbacks, and two fields are shared by the survey handlers:
 * currentSatisfied carries the first answer into the request, and alreadyHitSend stops a second
 * request while one is in flight or after one has succeeded. The favorite check loads the user's
 * appointments, marks the venue as a favorite when enough groups match, and slides in a notice bar
 * through showFavoriteBar.
 */
package com.evvovel.booking.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hrskrs.instadotlib.AnimatorListener;
import com.segment.analytics.Properties;
import com.evvovel.booking.R;
import com.evvovel.booking.component.UalaToolbarComponent;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.result.booking.AppointmentBooking;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.appointments.Appointment;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;

import de.morrox.fontinator.FontEditText;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.FastDateFormat;
import org.json.JSONObject;

public class CheckoutSuccessFragment extends AppBaseFragment {

    private TextView calendar;
    private LinearLayout calendarLayout;
    private FrameLayout feedback1_no, feedback1_si,
                        feedback2_no, feedback2_si,
                        feedback3_no, feedback3_si,
                        feedback4_send;
    private FontEditText feedback4_text;
    private RelativeLayout feedback1, feedback2, feedback3, feedback4, feedback5, feedbackContainer;
    private TextView successVenue;
    private View successButton;
    private View mpBar;
    private TextView mpBarText;
    private View closeButton;
    /**
     * Set before each feedback request and cleared only in onFailure. After one successful send,
     * every survey send button ignores further taps.
     */
    private boolean alreadyHitSend = false;
    /**
     * Sent as the satisfied flag of the feedback request. feedback1_no sets it to false and
     * feedback1_si sets it to true, so the value on screen 2 is always false and on screen 3
     * always true.
     */
    private boolean currentSatisfied = true;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_fragment_checkout_success;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        successVenue = (TextView) rootView.findViewById(R.id.fragment_checkout_success_venue);
        Typeface sfLight = StaticCache.getInstance(context).SFUILight;
        Typeface sfBold = StaticCache.getInstance(context).SFUIBold;
        int black = StaticCache.getInstance(context).uala_black;

        // Builds "<venue name> <will-attend text>\n" in the light face, then appends the formatted
        // date, a space and the start time in the bold face. For example, if the first part is 24
        // characters long, len is 24 and the bold span runs from 24 to the end.
        SpannableStringBuilder ssb = new SpannableStringBuilder(Glue.getInstance().getLastBookingConfirmResult(getContext()).getVenue().getName() + " "
                + getString(R.string.booking_fragment_confirm_confirm_ok_subtitle_will_attend) + "\n");
        ssb.setSpan(new CustomTypefaceSpan("", sfLight), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int len = ssb.length();
        ssb.append(Glue.getInstance().getLastBookingConfirmResult(getContext()).getFormattedDate());
        ssb.append(" ");
        ssb.append(Glue.getInstance().getLastBookingConfirmResult(getContext()).getFormattedStartTime());
        ssb.setSpan(new CustomTypefaceSpan("", sfBold), len, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size and color spans cover the whole text, so both the light part and the bold part
        // render at 18sp in black.
        ssb.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(18, context), false), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(black), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        successVenue.setText(ssb);

        closeButton = rootView.findViewById(R.id.fragment_checkout_success_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before leaving, because the comment field on survey step 4
                // may still hold focus.
                hideSoftInputBase();
                goBack();
            }
        });

        successButton = rootView.findViewById(R.id.fragment_checkout_success_button);
        successButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this screen first, then switches the toolbar to the account position, so
                // the user lands on the account section instead of the previous checkout step.
                goBack();
                mListener.goToToolbarPosition(UalaToolbarComponent.ToolbarPosition.account);
            }
        });

        calendarLayout = (LinearLayout) rootView.findViewById(R.id.fragment_checkout_success_calendar_layout);

        calendar = (TextView) rootView.findViewById(R.id.fragment_checkout_success_calendar);
        SpannableString spannableString = new SpannableString(calendar.getText());
        // The span runs from 0 to calendar.length(), so the whole label from the layout is
        // underlined so that it looks like a link.
        spannableString.setSpan(new UnderlineSpan(), 0, calendar.length(), 0);
        calendar.setText(spannableString);

        trackScreen(R.string.analytics_screen_home_checkout);
        calendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The X pattern accepts ISO 8601 offsets such as Z or +01:00 on the start and end
                // strings. A string that does not match throws ParseException, which the outer
                // catch handles, and then no calendar screen opens.
                FastDateFormat dateFormat = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssX");
                try {
                    Date date = dateFormat.parse(Glue.getInstance().getLastBookingConfirmResult(getContext()).getStartTime());
                    Date end = dateFormat.parse(Glue.getInstance().getLastBookingConfirmResult(getContext()).getEndTime());
                    // ACTION_EDIT with the event item type asks a calendar app to open a prefilled
                    // new event. The begin and end extras are epoch milliseconds.
                    Intent intent = new Intent(Intent.ACTION_EDIT);
                    intent.setType("vnd.android.cursor.item/event");
                    intent.putExtra(CalendarContract.Events.TITLE, Glue.getInstance().getLastBookingConfirmResult(getContext()).getVenue().getName());
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.getTime());
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTime());
                    intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);

                    // Starts as an empty array so that a failed Base64 decode still leaves a value
                    // for the JSON step below. If decoding or JSON parsing throws, the location
                    // extra is simply not set and the event opens without it.
                    byte[] decodedBytes = new byte[0];
                    try {
                        decodedBytes = Base64.decode(Glue.getInstance().getLastBookingConfirmResult(getContext()).getBookingCalendarData().getBytes("UTF-8"), Base64.DEFAULT);
                    } catch (Exception ignored) {}

                    try {
                        // Reads the venue_address key from the decoded calendar data as the event
                        // location. A missing key throws, and the throwable is ignored.
                        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, new JSONObject(new String(decodedBytes)).getString("venue_address"));
                    } catch (Throwable ignored) {}

                    // Joins the booked treatments into one line each, as "treatment name - staff
                    // member", with newlines between them. For example, two appointments give "A -
                    // X\nB - Y". The first flag keeps a newline from appearing before the first
                    // line.
                    StringBuilder sb = new StringBuilder();
                    boolean first = true;
                    for (AppointmentBooking treatment : Glue.getInstance().getLastBookingConfirmResult(getContext()).getAppointments()) {
                        if (!first) sb.append("\n");
                        sb.append(treatment.getTreatment().getName());
                        sb.append(" - ");
                        sb.append(treatment.getTreatment().getStaffMember());
                        first = false;
                    }

                    intent.putExtra(CalendarContract.Events.DESCRIPTION, sb.toString());

                    // If no app handles the intent, startActivity throws
                    // ActivityNotFoundException, which the catch below handles, and nothing else
                    // happens.
                    startActivity(intent);

                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        this.feedback1 = rootView.findViewById(R.id.fragment_checkout_success_feedback_1);
        this.feedback2 = rootView.findViewById(R.id.fragment_checkout_success_feedback_2);
        this.feedback3 = rootView.findViewById(R.id.fragment_checkout_success_feedback_3);
        this.feedback4 = rootView.findViewById(R.id.fragment_checkout_success_feedback_4);
        this.feedback5 = rootView.findViewById(R.id.fragment_checkout_success_feedback_5);
        this.feedback1_no = rootView.findViewById(R.id.fragment_checkout_success_feedback_1_no);
        this.feedback1_si = rootView.findViewById(R.id.fragment_checkout_success_feedback_1_si);
        this.feedback2_no = rootView.findViewById(R.id.fragment_checkout_success_feedback_2_no);
        this.feedback2_si = rootView.findViewById(R.id.fragment_checkout_success_feedback_2_si);
        this.feedback3_no = rootView.findViewById(R.id.fragment_checkout_success_feedback_3_no);
        this.feedback3_si = rootView.findViewById(R.id.fragment_checkout_success_feedback_3_si);
        this.feedback4_send = rootView.findViewById(R.id.fragment_checkout_success_feedback_4_send);
        this.feedback4_text = rootView.findViewById(R.id.fragment_checkout_success_feedback_4_text);
        this.feedbackContainer = rootView.findViewById(R.id.fragment_checkout_success_feedback_container);

        this.mpBar = rootView.findViewById(R.id.mp_bar);
        mpBarText = (TextView) rootView.findViewById(R.id.mp_bar_text);
        // The favorite bar is tappable. It leaves this screen and opens the love toolbar position.
        mpBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
                mListener.goToToolbarPosition(UalaToolbarComponent.ToolbarPosition.love);
            }
        });

        // Read once here and captured by the four failure callbacks. It is pushed to
        // SysKb.errorSubject whenever a feedback request fails.
        final String errorString = context.getString(R.string.problemi_di_comunicazione);


        // Step 1 answers branch the survey. "no" leads to step 2 and "si" leads to step 3, and
        // each records currentSatisfied before the cross-fade.
        feedback1_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSatisfied = false;
                goToFeedback(feedback1, feedback2);
            }
        });
        feedback1_si.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSatisfied = true;
                goToFeedback(feedback1, feedback3);
            }
        });

        // On step 2, "si" opens step 4, where the user writes a comment. No request is sent until
        // feedback4_send is tapped.
        feedback2_si.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFeedback(feedback2, feedback4);
            }
        });

        feedback2_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!alreadyHitSend) {
                    alreadyHitSend = true;
                    // Sends the feedback with an empty comment and moves to the final step only
                    // after the server replies with success. On failure the error is shown and the
                    // guard is released, so the user can tap again.
                    APIClientManager.getInstance(context).feedbacks(currentSatisfied, "", new ResultsListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            goToFeedback(feedback2, feedback5);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            SysKb.errorSubject.onNext(errorString);
                            alreadyHitSend = false;
                        }
                    });
                }
            }
        });

        feedback3_si.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!alreadyHitSend) {
                    alreadyHitSend = true;
                    APIClientManager.getInstance(context).feedbacks(currentSatisfied, "", new ResultsListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            // The store rating screen opens only in this branch, after a
                            // successful request from a satisfied user who answered yes on step 3.
                            rateApp();
                            goToFeedback(feedback3, feedback5);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            SysKb.errorSubject.onNext(errorString);
                            alreadyHitSend = false;
                        }
                    });
                }
            }
        });

        feedback3_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!alreadyHitSend) {
                    alreadyHitSend = true;
                    APIClientManager.getInstance(context).feedbacks(currentSatisfied, "", new ResultsListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            goToFeedback(feedback3, feedback5);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            SysKb.errorSubject.onNext(errorString);
                            alreadyHitSend = false;
                        }
                    });
                }
            }
        });

        feedback4_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!alreadyHitSend) {
                    alreadyHitSend = true;
                    // The comment text is read when the button is tapped, not when the request
                    // completes.
                    APIClientManager.getInstance(context).feedbacks(currentSatisfied, feedback4_text.getText().toString(), new ResultsListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            // The keyboard is hidden only on success. On failure the field keeps
                            // focus so the user can retry.
                            hideSoftInputBase();
                            goToFeedback(feedback4, feedback5);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            SysKb.errorSubject.onNext(errorString);
                            alreadyHitSend = false;
                        }
                    });
                }
            }
        });

        // Both calls run after every listener is set up. The favorite check is asynchronous and
        // may show its bar after the screen is already visible.
        sendAnalytics();
        addToFavoriteIfAtLeastTwoBookingSameVenue();
    }

    /**
     * Marks the booked venue as a favorite when the user's appointment list has at least two
     * matching venue groups, and the venue is not a favorite already. Any exception thrown while
     * setting this up is swallowed, and network failures are ignored, so nothing here ever
     * interrupts the success screen.
     */
    private void addToFavoriteIfAtLeastTwoBookingSameVenue() {
        try {
            isReady(new ActivityContextCallable() {
                @Override
                public void call(final Activity activity, Context context) {
                    final BookingResult bcr = Glue.getInstance().getLastBookingConfirmResult(getContext());

                    // Skips the appointments request entirely when the venue is already a
                    // favorite.
                    if (!com.evvovel.auth.net.APIClientManager.getInstance().isVenueFavorite(getContext(), bcr.getVenue().getId())) {

                        com.evvovel.auth.net.APIClientManager.getInstance().appointments(context, new ResultsErrorListener<List<AppointmentsResult>, ErrorResult>() {
                            @Override
                            public void onSuccess(List<AppointmentsResult> result, ErrorResult errorBody) {
                                // The response is handled inside a second isReady callback, so the
                                // count and the setFavorite call use the activity and context that
                                // isReady supplies at that moment.
                                isReady(new ActivityContextCallable() {
                                    @Override
                                    public void call(Activity activity, Context context) {
                                        int countAppointmentsInThisVenue = 0;
                                        // Each AppointmentsResult group with this venue's id adds
                                        // at most one to the count. The inner loop breaks at the
                                        // first appointment that is not a child appointment and
                                        // whose state is at most Appointment.MISSED. For example,
                                        // two such groups give a count of 2, while one group with
                                        // many qualifying appointments gives 1.
                                        for (AppointmentsResult venueAppointments : result) {
                                            if (venueAppointments.getVenueId().equals(bcr.getVenue().getId())) {
                                                for (Appointment app : venueAppointments.getAppointments()) {
                                                    if ( (app.getChild() == null || app.getChild() == false) &&
                                                            app.getStateAsInt() <= Appointment.MISSED) {
                                                        ++countAppointmentsInThisVenue;
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                        if (countAppointmentsInThisVenue >= 2) {

                                            // When setFavorite succeeds, the notice bar is shown
                                            // and Glue.reloadFavoritesSubject emits true for its
                                            // subscribers. A failure does nothing.
                                            com.evvovel.auth.net.APIClientManager.getInstance().setFavorite(activity, bcr.getVenue().getId(), new ResultsListener<Void>() {
                                                @Override
                                                public void onSuccess(Void result) {
                                                    CheckoutSuccessFragment.this.showFavoriteBar();
                                                    Glue.reloadFavoritesSubject.onNext(true);
                                                }

                                                @Override
                                                public void onFailure(Throwable t) {

                                                }
                                            });
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Throwable t) {

                            }
                        });

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fills the notice bar with the favorite message and slides it down from above the screen over
     * 200 ms. It keeps the bar in place for 5 seconds, then slides it back up over 200 ms.
     */
    private void showFavoriteBar () {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Elevation stays 0 while the bar slides, and rises to 10 only while it rests
                    // in view.
                    mpBar.setElevation(0);

                }

                // The message reads: first text in the regular face, a space and the venue name in
                // bold, then a space, the second text and a space in regular. All of this is 12sp
                // black, followed by the third text in green with an underline.
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(getString(R.string.add_to_favorite_success_1));
                sb.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                int len = sb.length();
                sb.append(" ");
                sb.append(Glue.getInstance().getLastBookingConfirmResult(getContext()).getVenue().getName());
                sb.setSpan(new CustomTypefaceSpan(FontKb.getInstance().BoldFont()), len, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                len = sb.length();
                sb.append(" ").append(context.getString(R.string.add_to_favorite_success_2)).append(" ");
                sb.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), len, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The size and black color spans are applied before the third text is appended, so
                // that text keeps its own green span and is not covered by the black one.
                sb.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(12, context), false), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(context).uala_black), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                len = sb.length();
                sb.append(context.getString(R.string.add_to_favorite_success_3));
                sb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(context).uala_green), len, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new UnderlineSpan(), len, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                mpBarText.setText(sb);

                // Places the bar one bar height above its position before it becomes visible, so
                // the slide starts off screen. If the bar has not been laid out yet, getHeight()
                // is 0 and it appears without sliding.
                mpBar.setY(-mpBar.getHeight());
                mpBar.setVisibility(View.VISIBLE);
                // The start delay is reset to 0 because the ViewPropertyAnimator keeps settings
                // between calls. Otherwise a second run would inherit the 5 second delay set
                // below.
                mpBar.animate().setStartDelay(0).translationY(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mpBar.setElevation(10);
                        }
                        mpBar.animate().setStartDelay( 5 * 1000).translationY(-mpBar.getHeight()).setDuration(200).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    mpBar.setElevation(0);
                                }
                                // Clears the listener that the animator keeps, so later animate()
                                // calls on the bar do not rerun these end callbacks.
                                mpBar.animate().setListener(null);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Sends the AppointmentsConfirmed-Booking screen event only when a booking result with a venue
     * exists.
     */
    private void sendAnalytics() {
        BookingResult bookingResult = Glue.getInstance().getLastBookingConfirmResult(getContext());
        if (bookingResult != null && bookingResult.getVenue() != null) {

            // The ZZZZZ pattern writes the offset with a colon, as in +01:00, for the booking_date
            // value taken from the current time. appointments_date is passed as the raw start time
            // string.
            FastDateFormat dateFormat = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssZZZZZ");

            Properties p = new Properties();
            p.put("venue_id", bookingResult.getVenue().getId());
            p.put("booking_date", dateFormat.format(new Date()));
            p.put("booking_token", bookingResult.getConfirmationToken());
            p.put("appointments_date", bookingResult.getStartTime());
            (new UalaAnalytics(context)).screen("AppointmentsConfirmed-Booking", p);
        }
    }

    /**
     * Tries the store app's market scheme first. If no app can handle it, startActivity throws
     * ActivityNotFoundException and the same request opens as a web page. Nothing opens when the
     * fragment is detached, because both intents are then null.
     */
    public void rateApp() {
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            if (rateIntent != null)
                startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            if (rateIntent != null)
                startActivity(rateIntent);
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent rateIntent = null;
        if (getActivity() != null) {
            rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getActivity().getPackageName())));
            // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in its own task instead of stacking it on this app.
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        return rateIntent;
    }

    /**
     * Cross-fades two survey panels over 200 ms. from fades to alpha 0 and turns GONE when its
     * fade ends, so it stops taking space and touches. to is reset to alpha 0, made visible and
     * faded to 1 at the same time.
     */
    private void goToFeedback(final RelativeLayout from, RelativeLayout to) {
        from.setVisibility(View.VISIBLE);
        from.animate().setDuration(200).alpha(0).setListener(new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                from.setVisibility(View.GONE);
            }
        });
        to.setAlpha(0);
        to.setVisibility(View.VISIBLE);
        to.animate().setDuration(200).alpha(1);
    }

    /**
     * Opens the given URL in whatever app handles ACTION_VIEW for it. No fallback is set up when
     * no such app exists.
     */
    public void openUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }
}
