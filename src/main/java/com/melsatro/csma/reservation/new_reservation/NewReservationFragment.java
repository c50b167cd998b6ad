/*
 * Drives the new-reservation panel, which lets the user choose a market, a pickup location, start
 * and end date-times and vehicle filters, and then start a vehicle search. onAttach injects the
 * dependencies and creates a ResDateTimePresenter, which holds the search state that the screen
 * shares. onCreateView wires the views, hands the date and time views to that presenter and
 * restores saved search parameters, then fills the location and filter labels. Results from the
 * location-search and filter screens return through launchers registered in the constructor and
 * are written into the presenter, and the search button reads them back. The header expands or
 * collapses the content body with height and rotation animations, or shows an info dialog when the
 * account may not create reservations.
 */
package com.melsatro.csma.reservation.new_reservation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.R;
import com.melsatro.csma.VisualFragment;
import com.melsatro.csma.aaa_needs_organized.model.Placemark;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.utils.LocationProvider;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.VehicleStackSearchParams;
import com.melsatro.csma.reservation.location_search.LocationSearchContract;
import com.melsatro.csma.reservation.my_reservation.current_reservation.AemDialogKt;
import com.melsatro.csma.reservation.vehicle_list.ReservationFlowActivity;
import com.melsatro.csma.reservation.vehicle_search_filter.VehicleSearchFilterActivity;
import com.melsatro.csma.services.data.msi.models.Market;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.ObjectListAdapter;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants;
import com.melsatro.csma.utils.location_provider.LocationProviderFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import unnamed.AppLogger;
import kotlin.Unit;

public final class NewReservationFragment extends VisualFragment {

    /**
     * Key under which onSaveInstanceState stores the presenter's search parameters and
     * restoreSearchParams reads them back, so both must use this same key.
     */
    private static final String BUNDLE_VEHICLE_SEARCH_PARAMS = "BUNDLE_VEHICLE_SEARCH_PARAMS";

    //VIEWS
    public View contentBody;
    public ImageView collapseIcon;
    public TextView marketView;
    public EditText searchLocationView;
    public TextView startDateView;
    public TextView startTimeView;
    public TextView endDateView;
    public TextView endTimeView;
    public EditText filterListView;

    /**
     * Read in onCreateView from the account's permissions; when false, animateHeightAndRotation
     * returns at once and updateCollapseIcon does nothing, so the body stays collapsed.
     */
    public boolean newResAllowed;

    /**
     * Start and end angles for the icon animation; updateCollapseIcon swaps them between 0 and 180
     * to match the current state. Example: with the body visible it sets collapsedRotation 0 and
     * expandedRotation 180, so collapse() turns the icon from 0 to 180.
     */
    public int collapsedRotation;
    public int expandedRotation = 180;
    /**
     * Natural height of the content body, measured once in onCreateView before layout; expand
     * animates up to it and collapse animates down from it, and it is 0 when the body view is
     * missing.
     */
    public int contentHeight;

    /**
     * Registered in the constructor because the AndroidX result API requires registration before
     * the fragment is created; onSearchLocationClick launches it with Unit, and the result is a
     * placemark.
     */
    public final ActivityResultLauncher<Unit> closeLauncher;
    /**
     * Launched by onFilterClick with the current search parameters; its result replaces the
     * presenter's parameters.
     */
    public ActivityResultLauncher<VehicleSearchFilterActivity.Companion.ContractInputData> filterLauncher;

    /**
     * Created in onAttach, so it is null during construction; the launcher callbacks, the search
     * button and state saving all read and write its state.
     */
    public ResDateTimePresenter presenter;

    @Inject
    public AccountManager accountManager;
    @Inject
    public ReservationManager reservationManager;
    @Inject
    public EHAnalytics ehAnalytics;
    @Inject
    public LocationProviderFactory locationProviderFactory;
    @Inject
    public FormatUtils formatUtils;
    @Inject
    public DateTimeLocalizer dateTimeLocalizer;

    /**
     * Kept in fields so that onDetach can detach a listener that is still waiting; each
     * requestUserLocation call replaces both values.
     */
    public LocationProvider locationProvider;
    public LocationProvider.LocationRequestListener locationListener;

    /**
     * When this is true, the content body starts out in the collapsed state
     */
    public boolean heightLocked;

    public NewReservationFragment() {
        super();
        closeLauncher = registerForActivityResult(new LocationSearchContract(), placemark -> {
            // A found placemark goes to the presenter; a null placemark leaves everything as it is
            if (placemark != null) {
                AppLogger.d("locationSearchResultLauncher result back");
                if (null != presenter) presenter.setPlacemark(placemark);
                // The presenter now holds a placemark, so this shows its text and does not start a
                // device location request.
                updateLocationText();
            }
        });
        filterLauncher = registerForActivityResult(new VehicleSearchFilterActivity.Companion.ResultContract(), params -> {
            // A null result leaves both the presenter's parameters and the filter label unchanged.
            if(params!=null) {
                AppLogger.d("registerForActivityResult result back");
                if (null != presenter) presenter.setSearchParams(params);
                updateFilterText();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        AppLogger.d("NewReservationFragment onAttach");
        // Injection has to run before the presenter is built, because the getters passed to it
        // return the injected fields, which are null until this call.
        CarShareApplication.Companion.getCarShareApplication().getAppComponent().inject(this);

        presenter = new ResDateTimePresenter(getActivity(), getEhAnalytics(), getAccountManager(), getReservationManager());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {

        // Inflated with a null parent, so the layout's root params are not resolved against the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_reservation_new, null);

        this.contentBody = rootView.findViewById(R.id.contentBody);
        this.collapseIcon = rootView.findViewById(R.id.collapseIcon);

        this.newResAllowed = getAccountManager().getAccessLevelPermissions().getNewRes();

        // styleHeader uses collapseIcon and contentBody, so they have to be looked up before this
        // call.
        styleHeader(rootView, newResAllowed);

        View marketLabel = rootView.findViewById(R.id.market_label);
        marketView = rootView.findViewById(R.id.market);
        searchLocationView = rootView.findViewById(R.id.search_location);
        startDateView = rootView.findViewById(R.id.start_date);
        startTimeView = rootView.findViewById(R.id.start_time);
        endDateView = rootView.findViewById(R.id.end_date);
        endTimeView = rootView.findViewById(R.id.end_time);
        filterListView = rootView.findViewById(R.id.filter_list);

        List<Market> markets = getAccountManager().getMarkets();
        Market defaultMarket = getAccountManager().getDefaultMarket();

        // The market picker is shown only when there is a default market and more than one market;
        // with zero or one market, the label and the value are both hidden.
        if (defaultMarket != null && markets != null && markets.size() > 1) {
            if (null != presenter) presenter.setMarket(defaultMarket);

            if (null != marketView) marketView.setText(defaultMarket.getDescription());
            if (null != marketView) marketView.setOnClickListener(this::onMarketClick);
        } else {
            marketLabel.setVisibility(View.GONE);
            if (null != marketView) marketView.setVisibility(View.GONE);
        }

        // measure(0, 0) passes an UNSPECIFIED spec for both axes, so the measured height is the
        // height the body wants with no parent limit.
        if(null!=contentBody) contentBody.measure(0, 0);
        this.contentHeight = null!=contentBody?contentBody.getMeasuredHeight():0;

        ResDateTimePresenter.ReservationTimeUpdate listener = createTimeUpdateListener();

        // The views and the time listener are handed over before start(), and setMarket runs again
        // with the default market, which can be null when the picker is hidden.
        if (null != presenter) this.presenter.setViews(startDateView, startTimeView, endDateView, endTimeView, listener);
        if (null != presenter) this.presenter.setMarket(defaultMarket);
        if (null != presenter) this.presenter.start();

        if (null != searchLocationView) searchLocationView.setOnClickListener(this::onSearchLocationClick);

        rootView.findViewById(R.id.search_button).setOnClickListener(createSearchClickListener());

        if (null != filterListView) filterListView.setOnClickListener(this::onFilterClick);

        //handle state save restore while in new res
        restoreSearchParams(bundle);
        // With no placemark yet, this starts a device location request.
        updateLocationText();
        updateFilterText();

        return rootView;
    }

    /**
     * Colors and wires the header. When enabled, it uses white text and the expand icon, and a
     * click toggles the body; if heightLocked is set, it also zeroes the body height and syncs the
     * icon. When disabled, a click shows the info dialog, the body height is zeroed, and the icon
     * becomes a tinted 30dp info icon.
     */
    public final void styleHeader(View rootView, boolean enabled) {
        LinearLayout header;

        TextView tvLocation = rootView.findViewById(R.id.tvLocation);
        header = rootView.findViewById(R.id.llHeaderSection);
        Drawable background = header.getBackground();
        // Each color is resolved only when a context with resources exists; a null color skips
        // that styling step.
        Integer headerColor = null;
        if(enabled) {
            headerColor =
                    getContext()!=null&&getContext().getResources()!=null?
                            getContext().getResources().getColor(R.color.csma_palette_light_green, null):
                            null;
        } else {
            headerColor =
                    getContext()!=null&&getContext().getResources()!=null?
                            getContext().getResources().getColor(R.color.brainstorm, null):
                            null;
        }

        if(enabled) {
            Integer textColor =
                    getContext()!=null&&getContext().getResources()!=null?
                            getContext().getResources().getColor(R.color.csma_palette_white, null):
                            null;
            if(null!=textColor) {
                tvLocation.setTextColor(textColor);
            }

            if(null!=collapseIcon) {
                collapseIcon.setImageDrawable(
                        getContext() != null && getContext().getResources() != null ?
                                getContext().getResources().getDrawable(R.drawable.ic_expand_less_white_36dp, null) :
                                null
                );
            }

            header.setOnClickListener(this::handleHeaderClick);
            // heightLocked is set only by lockHeight, so lockHeight has to be called before
            // onCreateView for the body to start collapsed.
            if(heightLocked) {
                if(null!=contentBody) {
                    ViewGroup.LayoutParams params = contentBody.getLayoutParams();
                    if(null!=params) {
                        params.height = 0;
                    }
                }
                // During onCreateView the body has not been laid out, so getHeight is 0 and the
                // icon gets the collapsed angles, 180 then 0.
                updateCollapseIcon();
            }

        } else {
            final Context contextLocal = getContext();
            // Without a context this returns before any disabled styling, and the header tint at
            // the end is skipped as well.
            if(null==contextLocal) return;
            // The context captured here is used when the header is clicked, so the click does not
            // call getContext later.
            header.setOnClickListener(view -> handleDisabledClick(contextLocal));

            Integer textColor =
                    getContext()!=null&&getContext().getResources()!=null?
                            getContext().getResources().getColor(R.color.dr_evil, null):
                            null;
            if(null!=textColor) {
                tvLocation.setTextColor(textColor);
            }


            if(null!=contentBody) {
                ViewGroup.LayoutParams params = contentBody.getLayoutParams();
                if(null!=params) {
                    params.height = 0;
                }
            }
            if(null!=collapseIcon) {
                collapseIcon.setImageDrawable(
                        getContext() != null && getContext().getResources() != null ?
                                getContext().getResources().getDrawable(R.drawable.ic_res_info, null) :
                                null
                );
            }

            Integer iconTint =
                    getContext()!=null&&getContext().getResources()!=null?
                            getContext().getResources().getColor(R.color.emerald, null):
                            null;
            if(null!=iconTint) {
                if(null!=collapseIcon) {
                    collapseIcon.setImageTintList(ColorStateList.valueOf(iconTint));
                }
            }
            ViewGroup.LayoutParams params = null!=collapseIcon?collapseIcon.getLayoutParams():null;
            if(null!=params) {
                // Example: 30dp on a density-3 screen gives 90 px for both the icon's height and
                // its width.
                params.height = dpToPx(getContext(), 30);
            }
            params =  null!=collapseIcon?collapseIcon.getLayoutParams():null;
            if(null!=params) {
                params.width = dpToPx(getContext(), 30);
            }

        }

        // The tint is applied to the header's background drawable after both branches have chosen
        // a color.
        if(null!=headerColor) {
            background.setTintList(ColorStateList.valueOf(headerColor));
        }

    }

    /**
     * applyDimension multiplies dp by the display density, and the cast drops the fraction.
     * Example: 30dp at density 2.625 gives 78.75, returned as 78.
     */
    public final int dpToPx(Context context, float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context!=null?context.getResources()!=null?context.getResources().getDisplayMetrics():null:null);
        return (int) px;
    }

    private void handleHeaderClick(View view) {
        toggleHeader();
    }

    /**
     * The search parameters are read when the button is clicked, not when the listener is created.
     * Analytics is recorded only for non-null parameters, but the flow activity starts even when
     * they are null.
     */
    public final View.OnClickListener createSearchClickListener() {
        return (view) -> {
            VehicleStackSearchParams searchParams = null != presenter ? presenter.getSearchParams() : null;
            if (null != searchParams){
                getEhAnalytics().trackSearch(searchParams);
            }

            Intent intent = ReservationFlowActivity.Companion.newIntent(getActivity(), searchParams);
            Activity activity = getActivity();
            if (null != activity) {
                activity.startActivity(intent);
            }
        };
    }

    private void handleDisabledClick(Context contextLocal) {
        getEhAnalytics().trackCreateReservationDisabled();
        AemDialogKt.showAemDialog("create_reservation_disabled", R.string.t_plain_create_reservation, contextLocal, getAccountManager());
    }

    /**
     * A body height above 0 counts as expanded, including the in-between heights while an
     * animation runs, so a tap during expansion collapses the body.
     */
    public final void toggleHeader() {
        boolean visible = null!=contentBody?contentBody.getHeight()>0:false;
        if (visible) {  //is expanded
            collapse();
        } else {
            expand();
        }
    }

    public final void collapseIfExpanded() {
        if(null!=contentBody && newResAllowed && null!=collapseIcon) {
            ViewGroup.LayoutParams params = contentBody.getLayoutParams();
            if(null!=params && params.height == 0) {
                expand();
            }
        }
    }

    /**
     * Sets both angles so that the next animation starts from the icon's current orientation; it
     * needs a laid-out body to read the right height.
     */
    public final void updateCollapseIcon() {
        if(null!=contentBody && newResAllowed && null!=collapseIcon) {
            boolean visible = null!=contentBody?contentBody.getHeight()>0:false;

            if(visible) {
                expandedRotation = 180;
                collapsedRotation = 0;

                if (null != collapseIcon) collapseIcon.setRotation(collapsedRotation);
            } else {
                collapsedRotation = 180;
                expandedRotation = 0;

                if (null != collapseIcon) collapseIcon.setRotation(collapsedRotation);
            }
        }
    }

    /**
     * Only sets the flag; styleHeader reads it when the view is created.
     */
    public final void lockHeight() {
        heightLocked = true;
    }

    private void onFilterClick(View view) {
        // The parameters are null when there is no presenter; the filter screen receives them as
        // they are, along with the source label "Home".
        VehicleStackSearchParams params = null != presenter ? presenter.getSearchParams() : null;
        filterLauncher.launch(new VehicleSearchFilterActivity.Companion.ContractInputData(params, "Home"));
    }

    /**
     * Joins the primary, secondary and other filter labels in that order. Example: "SUV" and
     * "Automatic" become "SUV, Automatic"; an empty list shows the all-vehicles string instead.
     */
    public final void updateFilterText() {
        List<String> filterListItems = new ArrayList<>();
        if (null != presenter) {
            filterListItems.addAll(presenter.getPrimaryFilterLabels());
            filterListItems.addAll(presenter.getSecondaryFilterLabels());
            filterListItems.addAll(presenter.getOtherFilterLabels());
        }

        // 62 keeps the default prefix, postfix, limit, truncation and transform
        String filterListText = CollectionsKt.joinToString$default(filterListItems, ", ", null, null, 0, null, null, 62, null);
        if (filterListText.isEmpty()) filterListText = getString(R.string.t_plain_all_vehicles);

        if (null != filterListView) filterListView.setText(filterListText);
    }

    private void onSearchLocationClick(View view) {
        // overridePendingTransition(0, 0) right after the launch turns off the transition
        // animation into the location-search screen.
        closeLauncher.launch(Unit.INSTANCE);
        Activity activity = getActivity();
        if (null != activity) {
            activity.overridePendingTransition(0, 0);
        }
    }

    private void onMarketClick(View view) {
        showMarketSelector();
    }

    /**
     * Shows the account's markets in a dialog. When one is tapped, the list is read again and the
     * tapped index is looked up in it; getOrNull returns null for an index outside the list, which
     * sets the presenter's market to null and clears the text.
     */
    public final void showMarketSelector() {
        final FragmentActivity fragmentActivity = getActivity();
        if(null==fragmentActivity) return;
        // 6 leaves both resource ids at their default values
        ObjectListAdapter<Market> marketAdapter = new ObjectListAdapter<>(fragmentActivity, 0, 0, getAccountManager().getMarkets(), market -> {
            String description = null!=market? market.getDescription():null;
            return null!=description?description: "";
        }, 6, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
        builder.setAdapter(marketAdapter, (dialog, which) -> {
            // The index refers to the list passed to the adapter, so this lookup assumes the
            // account's market list has not changed while the dialog was open.
            Market market = CollectionsKt.getOrNull(getAccountManager().getMarkets(), which);
            if (null != presenter) presenter.setMarket(market);
            if (null != marketView) marketView.setText(null!=market?market.getDescription():null);
        });
        builder.show();
    }

    /**
     * Starts a one-time device location request through a new provider. The listener removes
     * itself on the first result or error, and it changes the label only while the fragment still
     * has an activity. With no activity, no provider is created and nothing is requested. It
     * returns Unit for Kotlin callers.
     */
    public final Unit requestUserLocation() {
        final FragmentActivity fragmentActivity = getActivity();
        this.locationProvider = null!=fragmentActivity? getLocationProviderFactory().create(fragmentActivity):null;
        this.locationListener = new LocationProvider.LocationRequestListener() {
            @Override
            public void onLocationReceived(Location location) {
                if(null!= locationProvider) locationProvider.removeListener(this);
                if(null != getActivity()) {
                    // A received fix is not shown as an address; the field just reads "current
                    // location" in the darker text color.
                    if (null != searchLocationView) searchLocationView.setText(getString(R.string.t_plain_current_location));
                    if (null != searchLocationView) searchLocationView.setTextColor(getResources().getColor(R.color.darkness));
                }
            }
            @Override
            public void onLocationError() {
                if(null!= locationProvider) locationProvider.removeListener(this);
                if(null != getActivity()){
                    // After an error, the field shows the search prompt in the emerald accent
                    // color.
                    if (null != searchLocationView) searchLocationView.setText(getString(R.string.t_plain_search_location));
                    if (null != searchLocationView) searchLocationView.setTextColor(getResources().getColor(R.color.emerald));
                }
            }
        };
        // The listener is added before the request, so that a result delivered right away is not
        // missed.
        if(null!= locationProvider) locationProvider.addListener(this.locationListener);
        if(null!= locationProvider) locationProvider.requestLocation();
        return Unit.INSTANCE;
    }

    /**
     * Shows "title, subtitle" when the subtitle is non-empty, or just the title otherwise.
     * Example: "Main St" and "Springfield" give "Main St, Springfield". With no placemark, it
     * falls back to requestUserLocation.
     */
    public final void updateLocationText() {
        Placemark placemark = presenter != null ? presenter.getPlacemark() : null;
        if (null != placemark) {
            if (!TextUtils.isEmpty(placemark.getSubtitle())) {
                if (null != searchLocationView) searchLocationView.setText(String.format("%s, %s", placemark.getTitle(), placemark.getSubtitle()));

            } else {
                if (null != searchLocationView) searchLocationView.setText(placemark.getTitle());
            }
            if (null != searchLocationView) searchLocationView.setTextColor(getResources().getColor(R.color.darkness));

        } else {
            requestUserLocation();
        }
    }

    /**
     * Each callback formats the time and the date with the localizer's shared formats, writes them
     * to the matching views and records the date-time in analytics; a null calendar is ignored.
     */
    public final ResDateTimePresenter.ReservationTimeUpdate createTimeUpdateListener() {
        return new ResDateTimePresenter.ReservationTimeUpdate() {
            @Override
            public void onEndTimeUpdated(Calendar calendar) {
                if (null != calendar) {
                    String timeText = getDateTimeLocalizer().formatTime(DateTimeLocalizerConstants.INSTANCE.getTimeFormat(), calendar);
                    getEhAnalytics().setEndDateTime(getEhAnalytics().formatDateTime(calendar));
                    if (null != endTimeView) endTimeView.setText(timeText);

                    String dateText = getDateTimeLocalizer().formatDate(DateTimeLocalizerConstants.INSTANCE.getDateFormat(), calendar);
                    if (null != endDateView) {
                        endDateView.setText(dateText);
                    }
                }
            }

            @Override
            public void onStartTimeUpdated(Calendar calendar) {
                if (null != calendar) {
                    String timeText = getDateTimeLocalizer().formatTime(DateTimeLocalizerConstants.INSTANCE.getTimeFormat(), calendar);
                    getEhAnalytics().setStartDateTime(getEhAnalytics().formatDateTime(calendar));
                    if (null != startTimeView) startTimeView.setText(timeText);

                    String dateText = getDateTimeLocalizer().formatDate(DateTimeLocalizerConstants.INSTANCE.getDateFormat(), calendar);
                    if (null != startDateView) startDateView.setText(dateText);

                }
            }
        };
    }

    /**
     * Shrinks the body from contentHeight to 0 and turns the icon from collapsedRotation to
     * expandedRotation.
     */
    public final void collapse() {
        animateHeightAndRotation(contentHeight, 0, collapsedRotation, expandedRotation);
    }

    /**
     * Grows the body from 0 to contentHeight, running the rotation in the opposite direction to
     * collapse.
     */
    public final void expand() {
        animateHeightAndRotation(0, contentHeight, expandedRotation, collapsedRotation);
    }

    /**
     * Runs the height and rotation animations together for 250 ms. fillAfter keeps their end
     * state, and it does nothing when new reservations are not allowed.
     */
    public final void animateHeightAndRotation(int h1, int h2, float a1, float a2) {
        if (!newResAllowed) {
            return;
        }

        Animation a = new HeightAnimation(contentBody, h2, h1);
        a.setDuration(250);
        a.setFillAfter(true);

        int width = collapseIcon != null ? collapseIcon.getWidth() : 0;
        int height = collapseIcon != null ? collapseIcon.getHeight() : 0;

        // The pivot is the icon's center. Example: a 36×36 icon rotates around (18, 18); an icon
        // that is missing or not yet laid out rotates around (0, 0).
        RotateAnimation ra = new RotateAnimation(a1, a2, (float) width / 2, (float) height / 2);
        ra.setDuration(250);
        ra.setFillAfter(true);
        // The icon is disabled while it rotates and enabled again when the rotation ends.
        ra.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (collapseIcon != null) {
                    collapseIcon.setEnabled(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (collapseIcon != null) {
                    collapseIcon.setEnabled(true);
                }
            }
        });

        // Clearing first cancels any animation still running, so a new one starts cleanly instead
        // of stacking on it.
        if(null!=contentBody) contentBody.clearAnimation();
        if(null!=contentBody) contentBody.startAnimation(a);

        if(null!=collapseIcon) collapseIcon.clearAnimation();
        if(null!=collapseIcon) collapseIcon.startAnimation(ra);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        AppLogger.d("NewReservationFragment onDetach");

        // Detaches a location listener that may still be waiting, so that the provider no longer
        // holds a listener bound to this fragment.
        if(null != locationProvider && null != locationListener) {
            locationProvider.removeListener(locationListener);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        VehicleStackSearchParams searchParams = presenter != null ? presenter.getSearchParams() : null;
        // Stores the presenter's current parameters, which may be null, under the shared key.
        outState.putParcelable(BUNDLE_VEHICLE_SEARCH_PARAMS, searchParams);
    }

    /**
     * Only a VehicleStackSearchParams value replaces the presenter's parameters; a null bundle, as
     * on first creation, or any other type leaves the presenter's own defaults in place.
     */
    public final void restoreSearchParams(@Nullable Bundle savedInstanceState) {
        Parcelable parcelable =
                null!=savedInstanceState?
                        savedInstanceState.getParcelable(BUNDLE_VEHICLE_SEARCH_PARAMS):
                        null;
        VehicleStackSearchParams searchParams =
                parcelable instanceof VehicleStackSearchParams ? (VehicleStackSearchParams) parcelable : null;


        if (null != searchParams) {
            if(null!=presenter) presenter.setSearchParams(searchParams);
        }
    }

    /**
     * Each getter returns its injected field as it is, which is null until onAttach has run the
     * injection.
     */
    public final AccountManager getAccountManager() {
        if(null!=accountManager) return accountManager;
        return null;
    }

    public final ReservationManager getReservationManager() {
        if(null!=reservationManager) return reservationManager;
        return null;
    }

    public final EHAnalytics getEhAnalytics() {
        if(null!=ehAnalytics) return ehAnalytics;
        return null;
    }

    public final LocationProviderFactory getLocationProviderFactory() {
        if(null!=locationProviderFactory) return locationProviderFactory;
        return null;
    }

    public final DateTimeLocalizer getDateTimeLocalizer() {
        if(null!=dateTimeLocalizer) return dateTimeLocalizer;
        return null;
    }

    public static final class Companion {
    }
}
