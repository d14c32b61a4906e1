package com.evvovel.booking.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.evvovel.booking.R;
import com.evvovel.booking.adapter.holder.ViewHolderFilterDetailSelection;
import com.evvovel.booking.adapter.model.AdapterDataActionHandler;
import com.evvovel.booking.adapter.model.AdapterDataFilterDetailValue;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.model.AdapterDataTextEditType;
import com.evvovel.booking.adapter.model.AdapterGenericActionCallElement;
import com.evvovel.booking.adapter.utils.AdapterDataActionCallSubject;
import com.evvovel.booking.adapter.utils.AdapterDataActionCallTransition;
import com.evvovel.booking.adapter.utils.DoNothingTransformation;
import com.evvovel.booking.adapter.utils.HeaderItemDecoration;
import com.evvovel.booking.adapter.utils.OnLoadMoreListener;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.common.model.appointments.Appointment;
import com.evvovel.common.model.singlevenue.treatments.StaffMember;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.text.DecimalFormat;

public class BaseStickyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderItemDecoration.StickyHeaderInterface {
    /**
     * Subjects are exposed only as Observables, so callers can subscribe to clicks but cannot emit
     * them.
     */
    private final PublishSubject<AdapterDataGenericElement> onClickSubject = PublishSubject.create();
    private final PublishSubject<AdapterDataActionCallSubject<Void,AdapterDataActionHandler, AdapterDataActionCallTransition>> onClickSubjectTransition = PublishSubject.create();
    private final PublishSubject<AdapterDataGenericElement> onClickSecondarySubject = PublishSubject.create();
    private final PublishSubject<AdapterGenericActionCallElement> onClickSubjectAction = PublishSubject.create();
    private Context mContext;
    private int sp15;
    private int sp16;
    private int uala_grey;
    private int uala_black;
    private Typeface SFUISemibold;
    private Typeface SFUIRegular;

    /**
     * Returns the given name unchanged; the flag is not used.
     */
    private CharSequence getStaffMember(String staff_member, boolean isMeridiana){
        return staff_member;
    }

    private CharSequence getStaffMember(StaffMember staff, boolean isMeridiana, String currencyIsoCode){
        // Falls back to the last name when the first name is null or blank after trimming; the
        // last name may itself be null.
        return staff.getFirstName() != null && !(staff.getFirstName() != null && staff.getFirstName().trim().equals("")) ? staff.getFirstName() : staff.getLastName();
    }

    private SpannableStringBuilder getStaffTreatment(Appointment appointment) {
        // The treatment name must be the builder's whole content when the first three spans are
        // set, so they span exactly the name; appending before them would style the staff text as
        // well.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(appointment.getData().getStaffMemberTreatment().getName());
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", SFUISemibold), 0,
                spannableStringBuilder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(sp16), 0,
                spannableStringBuilder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(uala_black),
                0, spannableStringBuilder.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(mContext.getString(R.string.booking_fragment_confirm_withstaff));
        spannableStringBuilder.append(appointment.getData().getStaffMember().getFirstName());

        // The regular-weight, smaller, grey spans start at the end of the treatment name, so they
        // cover only the appended "with staff" text and the first name, and never overlap the
        // semibold part.
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", SFUIRegular), appointment.getData().getStaffMemberTreatment().getName().length(),
                spannableStringBuilder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(sp15), appointment.getData().getStaffMemberTreatment().getName().length(),
                spannableStringBuilder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(uala_grey), appointment.getData().getStaffMemberTreatment().getName().length(),
                spannableStringBuilder.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    private void setTextInputAndTransformation(AdapterDataTextEditType adapterDataTextEditType, EditText editText) {
        switch (adapterDataTextEditType) {
            case TEXT: {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                // Each case sets an explicit transformation so a recycled EditText that last
                // showed a password does not keep masking its text.
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            }
            case CREDIT_CARD: {
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            }
            case TEXT_MULTI_LINE: {
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            }
            case EMAIL: {
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            }
            case PASSWORD: {
                // Setting a password input type can replace the typeface, so the current one is
                // saved here and put back after the transformation is applied.
                Typeface font = editText.getTypeface();
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.setTypeface(font);
                break;
            }
            case NUMBER: {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            }
            case PHONE: {
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            }
        }
    }

    private void setFilterDetailText(ViewHolderFilterDetailSelection viewHolderFilterDetailSelection, String text, AdapterDataFilterDetailValue adapterDataFilterDetailValue) {
        // Both views get the same text and only one of them is visible, so the selected state is
        // shown by swapping views instead of restyling one.
        viewHolderFilterDetailSelection.textSelected.setText(text);
        viewHolderFilterDetailSelection.textNotSelected.setText(text);
        if (adapterDataFilterDetailValue.getSelected()) {
            viewHolderFilterDetailSelection.textSelected.setVisibility(View.VISIBLE);
            viewHolderFilterDetailSelection.textNotSelected.setVisibility(View.GONE);
        } else {
            viewHolderFilterDetailSelection.textSelected.setVisibility(View.GONE);
            viewHolderFilterDetailSelection.textNotSelected.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as the String overload, but takes a string resource id.
     */
    private void setFilterDetailText(ViewHolderFilterDetailSelection viewHolderFilterDetailSelection, int text, AdapterDataFilterDetailValue adapterDataFilterDetailValue) {
        viewHolderFilterDetailSelection.textSelected.setText(text);
        viewHolderFilterDetailSelection.textNotSelected.setText(text);
        if (adapterDataFilterDetailValue.getSelected()) {
            viewHolderFilterDetailSelection.textSelected.setVisibility(View.VISIBLE);
            viewHolderFilterDetailSelection.textNotSelected.setVisibility(View.GONE);
        } else {
            viewHolderFilterDetailSelection.textSelected.setVisibility(View.GONE);
            viewHolderFilterDetailSelection.textNotSelected.setVisibility(View.VISIBLE);
        }
    }

    private void setFilterDetailIcon(ViewHolderFilterDetailSelection viewHolderFilterDetailSelection, AdapterDataFilterDetailValue adapterDataFilterDetailValue) {
        viewHolderFilterDetailSelection.icon.setImageResource(adapterDataFilterDetailValue.getSelected() ? R.drawable.filter_selected : R.drawable.filter_not_selected);
    }
    /**
     * These formatters are shared fields, and DecimalFormat is not thread-safe, so they should
     * only be used from the binding thread.
     */
    private DecimalFormat decimalFormat1 = new DecimalFormat("0.0");
    private DecimalFormat decimalFormat2 = new DecimalFormat("#");


    // Shows the distance in km from the last known user location, hiding the container when unknown
    private void setDistance(View view, TextView textView, Double distance_latitude, Double distance_longitute) {
        boolean hasDistance = false;
        if (distance_latitude != null && distance_longitute != null) {
            LatLng userLocation;
            // The distance is shown only when GPS permission is granted and a last location
            // exists; otherwise the container is hidden even though the business has coordinates.
            if (SysKb.hasGpsPermission(mContext) && (userLocation = SysKb.lastLocation) != null) {
                hasDistance = true;
                LatLng businessLocation = new LatLng(distance_latitude, distance_longitute);
                // computeDistanceBetween returns metres, so dividing by 1000 gives km; for example
                // 2350 m becomes 2.35.
                double distance = SphericalUtil.computeDistanceBetween(userLocation, businessLocation) / 1000.0;
                // Under 100 km one decimal is kept ("2.35" shows as "2.4"); from 100 km up the "#"
                // pattern rounds to a whole number ("123.6" shows as "124").
                DecimalFormat decimalFormat = distance < 100 ? decimalFormat1 : decimalFormat2;
                textView.setText(decimalFormat.format(distance));
            }
            // Visibility is set on every bind in both branches, so a recycled view never keeps the
            // state of an earlier item.
            view.setVisibility(hasDistance ? View.VISIBLE : View.GONE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setTextAlignment(TextView textView, int gravity) {
        // setTextAlignment exists only from API 17, and TEXT_ALIGNMENT_GRAVITY makes it follow the
        // gravity set below, so both code paths align the same way.
        if (Build.VERSION.SDK_INT >= 17) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }
        textView.setGravity(gravity);
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {

    }

    public Observable<AdapterDataGenericElement> getPositionClicks() {
        return onClickSubject;
    }

    public Observable<AdapterDataGenericElement> getSecondaryPositionClicks() {
        return onClickSecondarySubject;
    }

    public Observable<AdapterGenericActionCallElement> getOnClickSubjectAction() {
        return onClickSubjectAction;
    }

    public Observable<AdapterDataActionCallSubject<Void,AdapterDataActionHandler, AdapterDataActionCallTransition>> getOnClickSubjectTransition() {
        return onClickSubjectTransition;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    private OnLoadMoreListener onLoadMoreListener;
}
