/*
 * Shows a full-screen, swipeable gallery of images that opens at a given position, with a "current
 * of total" counter and a row of circle indicators kept in step with the pager. The image list and
 * start position come from the fragment arguments on first creation and from saved state after
 * that. While the view exists, it subscribes to a shared device-orientation stream and rotates the
 * content layout to match. It remembers the last orientation it applied, so each turn animates by
 * the correct relative angle.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.rongi.rotate_layout.layout.RotateLayout;
import com.livefront.bridge.Bridge;
import com.segment.analytics.Properties;
import com.evvovel.booking.R;
import com.evvovel.common.gallery.FullScreenImageAdapter;
import com.evvovel.booking.utils.ScaleCircleNavigator;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.OrientationKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.singlevenue.Image;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class BookingGalleryFragment extends BaseFragment {

	public static final String ARG_POSITION = "position";
	public static final String ARG_IMAGES = "images";
	private FullScreenImageAdapter adapter;
	private ViewPager pager;
	/**
	 * Package-private so the generated state saver in the same package can read and write this
	 * field and mPosition directly.
	 */
	ArrayList<Image> mImageList;
	int mPosition;

	private TextView count;

	private RotateLayout rotateLayout;

	/**
	 * Last orientation applied to rotateLayout; starts at up, which matches the layout's unrotated
	 * angle of 0.
	 */
	private OrientationKb.Orientation currentOrientation = OrientationKb.Orientation.up;

	/**
	 * Subscription to the orientation stream; it is replaced on each initView and disposed in
	 * onDestroy.
	 */
	private Disposable orientationDisposable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores saved fields first; on re-creation the arguments below have already been
		// cleared, so these restored values are the ones kept.
		Bridge.restoreInstanceState(this, savedInstanceState);
		if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
			mImageList = getArguments().getParcelableArrayList(ARG_IMAGES);
			mPosition = getArguments().getInt(ARG_POSITION);
			// Clearing the arguments makes any later onCreate skip this branch instead of
			// overwriting the restored list and position with the original ones.
			getArguments().clear();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bridge.saveInstanceState(this, outState);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.uala_booking_fragment_gallery;
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		view.findViewById(R.id.fragmet_gallery_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});

		rotateLayout = view.findViewById(R.id.fragment_gallery_rotateLayout);

		count = view.findViewById(R.id.count);
		count.setTypeface(FontKb.getInstance().SemiboldFont());
		// Shows a 1-based index: with mPosition 2 and five images the text is "3", then the
		// imagesgallery_imagesof string, then "5".
		count.setText((mPosition + 1) + " " + getString(R.string.imagesgallery_imagesof) + " " + mImageList.size());

		pager = view.findViewById(R.id.fragmet_gallery_pager);
		adapter = new FullScreenImageAdapter(getContext(), mImageList);
		pager.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Called after the adapter is set, so the pager opens on the chosen image rather than the
		// first.
		pager.setCurrentItem(mPosition);

		// A re-created view disposes the previous subscription before subscribing again; the last
		// one is disposed in onDestroy.
		if (orientationDisposable != null) {
			orientationDisposable.dispose();
		}
		orientationDisposable = OrientationKb.orientation.subscribe(new Consumer<OrientationKb.Orientation>() {
			@Override
			public void accept(OrientationKb.Orientation orientation) throws Exception {
				handleOrientationChange(orientation);
			}
		});

		//MagicIndicator
		MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
		ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getContext());
		// One circle per image; clicking a circle moves the pager, and ViewPagerHelper.bind below
		// makes the indicator follow the pager's scrolling.
		scaleCircleNavigator.setCircleCount(mImageList.size());
		scaleCircleNavigator.setNormalCircleColor(StaticCache.getInstance(getContext()).uala_grey);
		scaleCircleNavigator.setSelectedCircleColor(StaticCache.getInstance(getContext()).white);
		scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
			@Override
			public void onClick(int index) {
				pager.setCurrentItem(index);
			}
		});
		magicIndicator.setNavigator(scaleCircleNavigator);
		ViewPagerHelper.bind(magicIndicator, pager);

		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the counter in step with swipes and circle clicks, using the same 1-based
				// format as above.
				count.setText((position + 1) + " " + getString(R.string.imagesgallery_imagesof) + " " + mImageList.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
		});

		// Runs on every initView, so each view creation reports one screen event.
		sendAnalytics();
	}

	/**
	 * Reports the gallery screen with the number of images as the ImgCount property.
	 */
	private void sendAnalytics() {
		Properties properties = new Properties();
		properties.put("ImgCount", mImageList.size());
		new UalaAnalytics(getContext()).screen("DetailGallery_Venue", properties);
	}

	/**
	 * Does nothing when the value repeats the current one. The first switch picks the relative
	 * rotation from the old orientation to the new one. The second animates rotateLayout by that
	 * angle over 250 ms; when the animation ends, it resets the view rotation to 0 and sets the
	 * layout's own angle to the new orientation's fixed value (up 0, down 180, left 90, right
	 * 270). Example: going from up to left, the view turns to -90 and then settles with angle 90.
	 */
	private void handleOrientationChange(OrientationKb.Orientation orientation) {
		if (orientation != currentOrientation) {
			int angle = 0;
			switch (currentOrientation) {
				case up:
					switch (orientation) {
						case down:
							angle = 180;
							break;
						case left:
							angle = -90;
							break;
						case right:
							angle = 90;
							break;
					}
					break;
				case down:
					switch (orientation) {
						case up:
							angle = 180;
							break;
						case left:
							angle = 90;
							break;
						case right:
							angle = -90;
							break;
					}
					break;
				case left:
					switch (orientation) {
						case up:
							angle = 90;
							break;
						case down:
							angle = -90;
							break;
						case right:
							// Left and right are opposite, so the turn is a half turn; -180 is
							// used here and for right to left.
							angle = -180;
							break;
					}
					break;
				case right:
					switch (orientation) {
						case up:
							angle = -90;
							break;
						case down:
							angle = 90;
							break;
						case left:
							angle = -180;
							break;
					}
					break;
			}

			switch (orientation) {
				case up:
					rotateLayout.animate().rotation(angle).setDuration(250).setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							rotateLayout.setRotation(0);
							rotateLayout.setAngle(0);
						}
					});
					break;
				case down:
					rotateLayout.animate().rotation(angle).setDuration(250).setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							rotateLayout.setRotation(0);
							rotateLayout.setAngle(180);
						}
					});
					break;
				case left:
					rotateLayout.animate().rotation(angle).setDuration(250).setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							rotateLayout.setRotation(0);
							rotateLayout.setAngle(90);
						}
					});
					break;
				case right:
					rotateLayout.animate().rotation(angle).setDuration(250).setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							rotateLayout.setRotation(0);
							rotateLayout.setAngle(270);
						}
					});
					break;
			}
			// Stored as soon as the animation starts, so the next change is measured from this
			// orientation even if the animation is still running.
			currentOrientation = orientation;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Disposes the last subscription made in initView; the null check covers a fragment whose
		// view was never created.
		if (orientationDisposable != null) {
			orientationDisposable.dispose();
		}
	}
}
