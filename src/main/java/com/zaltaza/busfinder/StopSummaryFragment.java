/*
 * Shows the services calling at one stop as a pull-to-refresh list and handles taps on its rows. A
 * stop arrives through setStop or updateStop, which stores it and has ServiceListAdapter rebuild
 * three sections: services in time order, option rows, and disruptions. The adapter reads the
 * fragment's shared state (stop, disruptions, hideCombinedRoutes, suppressLastStop) on every
 * rebuild, so setDisruptions and preference changes show only at the next updateStop. Refreshing
 * asks the host MapActivity's map view to look the stop up again with a StopSearchCallback.
 * Operator and disruption dialogs launch outside apps through dismissAndLaunch.
 */
package com.zaltaza.busfinder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.RouteOperator;
import com.zaltaza.busfinder.dal.StopService;
import com.zaltaza.busfinder.ptv.v3.model.V3Disruption;
import com.zaltaza.busfinder.ptv.v3.model.V3Disruptions;
import android.support.v4.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import routes.CollectionUtils;
import routes.EmptyUtils;
import routes.SectionedListAdapter;
import routes.SpanUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import com.androidquery.AbstractAQuery;
import com.androidquery.AQuery;

/**
 * Registers itself in onCreateView as both the list's item click listener and the swipe layout's
 * refresh listener, so taps and pulls both come back into this fragment.
 */
public class StopSummaryFragment extends Fragment implements AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    //row id of the "last stop" marker row
    private static final int END_MARKER_CODE = ">l".hashCode();

    /**
     * Root view built in onCreateView; updateStop later swaps its spinner colours for the stop's
     * line colours.
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * Only stored here; the list picks it up the next time rows are rebuilt.
     */
    private V3Disruptions disruptions;
    /**
     * A null stop hides the favourite menu item and makes refreshServices stop the spinner without
     * searching.
     */
    IStop stop;
    private ListView listView;
    private Dialog dialog;
    /**
     * One AQuery shared by all bind methods; each bind recycles it onto its own row before setting
     * ids, so one row must be fully bound before the next recycle.
     */
    private AQuery rowHelper;
    /**
     * Set by refreshServices and consumed once by updateStop, which clears it after scrolling.
     */
    private boolean scrollToNow;
    /**
     * Re-read from preferences in every onResume, default true; only applied when rows are next
     * rebuilt.
     */
    private boolean hideCombinedRoutes=true;
    /**
     * When true, rebuildRows shows the refresh row instead of the full search and filter rows even
     * if services are incomplete.
     */
    private boolean suppressLastStop = false;

    /**
     * The cast means this fragment works only while attached to a MapActivity; any other host
     * throws ClassCastException.
     */
    final StopRepository getServiceController(){
        return ((MapActivity) getActivity()).getMapView();
    }
    /**
     * Heart icon when the stop is a favourite, create icon otherwise; wrapped so it can be tinted
     * with the primary text colour.
     */
    private Drawable getFavouriteIcon(boolean isFavourite) {
        Drawable icon = DrawableCompat.wrap(getResources().getDrawable((isFavourite ? R.drawable.ic_action_heart : R.drawable.ic_action_create)));
        DrawableCompat.setTint(icon, getResources().getColor(R.color.primary_text));
        return icon;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Kept up to date on each resume so a changed setting applies at the next rebuild.
        hideCombinedRoutes = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("pref_hide_combined_routes", true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.stop_menu, menu);
        // With no stop there is nothing to favourite, so the toggle is disabled and hidden.
        if (stop != null) {
            // Looks the stop up in the activity's favourites by id; whether one is found picks
            // both the title and the icon.
            FavouriteStop fav = FavouriteStop.getFavouriteByStopId(((MapActivity) getActivity()).getFavourites(), stop.getId());
            MenuItem favMenu = menu.findItem(R.id.action_toggle_favourite).setTitle(fav == null ? R.string.action_add_favourite : R.string.action_remove_favourite);
            favMenu.setIcon(getFavouriteIcon(fav != null));
        } else {
            menu.findItem(R.id.action_toggle_favourite).setEnabled(false).setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // The view is built in code: a ListView filling a SwipeRefreshLayout, with no layout
        // resource.
        listView = new ListView(inflater.getContext());
        listView.setOnItemClickListener(this);
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        refreshLayout.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.refresh_1, R.color.refresh_2, R.color.refresh_3, R.color.refresh_4);
        return refreshLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any row is bound, because every bind method goes through rowHelper.
        rowHelper = new AQuery(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    public IStop getStop() {
        return stop;
    }

    public void setStop(IStop stop) {
        // Passes false for suppressLastStop, so the full search and filter rows may appear.
        updateStop(stop, false);
    }
    public void setDisruptions(V3Disruptions disruptions){
        // Does not rebuild the list; call this before updateStop for the rows to include the
        // disruptions.
        this.disruptions = disruptions;
    }
    private ServiceListAdapter getServiceAdapter(){
        // Null before onCreateView and before the first adapter is set; the cast assumes only a
        // ServiceListAdapter is ever set on the list.
        return listView!=null ? (ServiceListAdapter) listView.getAdapter():null;
    }
    //called from UI thread
    void updateStop(IStop updatedStop, boolean suppressLastStop) {
        // Reuses the current adapter if there is one, creates it if the list exists, and otherwise
        // only stores the stop until a view is present.
        stop = updatedStop;
        this.suppressLastStop = suppressLastStop;
        List<StopService> stopServices= stop != null ? stop.getServices() : null;
        ServiceListAdapter adapter = null;
        if (getServiceAdapter()!=null){
            adapter = getServiceAdapter();
            adapter.rebuildRows(stopServices,disruptions);
        } else if(listView!=null){
            adapter = new ServiceListAdapter(stopServices,disruptions);
            listView.setAdapter(adapter);
        }
        //set colours
        List<Integer> colours = CollectionUtils.map(stopServices, new StopColourFunction(this));
        // The swipe layout takes exactly four colours, so only the first four entries are used;
        // with fewer, the colours set earlier stay.
        if (colours.size()>=4){
            refreshLayout.setColorSchemeColors(colours.get(0), colours.get(1), colours.get(2), colours.get(3));
        }
        // Scrolls once, and only when the stop has complete services, so a partial result does not
        // use up the request.
        if (scrollToNow){
            if (stop!=null && stop.hasCompleteServices(true)){
                if (listView!=null){
                    //find nearest time
                    Date nowMinusWindow = new Date(System.currentTimeMillis()-(2*60*1000));
                    // Stays -1 when no service is later than two minutes ago, which sends the
                    // selection to the last row.
                    int candidateIndex = -1;
                    // Walks every adapter position, but only StopService items can match; services
                    // form section 0 and are time sorted, so the first match is the earliest one.
                    for (int i=0;i<adapter.getCount();i++){
                        Object item = adapter.getItem(i);
                        if (item instanceof StopService)
                            if (((StopService) item).getTime()!=null)
                                if (((StopService) item).getTime().after(nowMinusWindow)){
                                    // Example: at 10:00 the cutoff is 9:58; services at 9:50, 9:57
                                    // and 9:59 sit at 0, 1 and 2, so 9:59 matches at 2 and the
                                    // selection goes to 1, keeping the 9:57 row in view above it.
                                    if (i==0){
                                        candidateIndex = 0;
                                    }else{
                                        //keep the previous row in view
                                        candidateIndex = i-1;
                                    }
                                    break;
                                }
                    }
                    // No service is recent enough, so the selection goes to the last row instead.
                    if (candidateIndex<0)candidateIndex = adapter.getCount()-1;//put at end;
                    listView.setSelectionFromTop(candidateIndex, 0);
                    // Cleared so later updates of the same stop do not jump the list again.
                    scrollToNow=false;
                }
            }
        }
        // Rebuilds the menu so the favourite title and icon follow the new stop.
        getActivity().supportInvalidateOptionsMenu();
    }
    @Override
    public void onRefresh() {
        // A pull already shows the layout's own spinner, so no spinner is requested here.
        refreshServices(false,false);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_toggle_favourite:
                break;
            case R.id.action_refresh:
                // The menu action shows the spinner itself and consumes the event.
                refreshServices(false,true);
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    private void refreshServices(boolean scrollToNow, boolean showSpinner){
        // With no stop shown there is nothing to refresh, and a pull's spinner stops at once.
        if (stop == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // Stored so the next updateStop knows whether to scroll to the current time.
        this.scrollToNow = scrollToNow;
        // Only the menu and summary row turn the spinner on; a pull has already done so.
        if (showSpinner)
            refreshLayout.setRefreshing(true);
        // Pull to refresh passes showSpinner false, while the menu and summary row pass true.
        getServiceController().findNearbyStop(stop.getId(), stop.getMode(), (scrollToNow?0:2), true, new StopSearchCallback(this));
    }
    /**
     * Builds a dialog with one tappable row for each non-null contact field of the operator; each
     * row closes the dialog and launches an intent through dismissAndLaunch.
     */
    void showOperatorDialog(final RouteOperator operator) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Context dialogContext;
        // From Honeycomb on, the builder's context carries the dialog theme; older versions
        // inflate rows with the activity.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
            dialogContext = builder.getContext();
        }else{
            dialogContext= getActivity();
        }
        builder.setTitle(operator.getName());
        LinearLayout operatorBox = new LinearLayout(dialogContext);
        operatorBox.setOrientation(LinearLayout.VERTICAL);
        // One AQuery recycled across the option rows, each bound before the next is inflated.
        AbstractAQuery<AQuery> v = new AQuery(operatorBox);
        //add one option row per operator contact
        if (operator.getWebsite()!=null){
            // Inflated without attaching, then added with explicit width and height.
            View optionView = LayoutInflater.from(dialogContext).inflate(R.layout.flattened_operator_option, operatorBox, false);
            v.recycle(optionView).id(R.id.txtRouteName).text("Web")
                    .id(R.id.txtRouteNameSub).text(shortenUrl(operator.getWebsite()));
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the website when tapped, not when the dialog is built.
                    String url = operator.getWebsite();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    dismissAndLaunch(intent);
                }
            };
            optionView.setOnClickListener(listener);
            operatorBox.addView(optionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (operator.getPhone()!=null){
            View optionView = LayoutInflater.from(dialogContext).inflate(R.layout.flattened_operator_option, operatorBox, false);
            v.recycle(optionView).id(R.id.txtRouteName).text("Phone")
                    .id(R.id.txtRouteNameSub).text( operator.getPhone());
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and
                    // does not place the call.
                    callIntent.setData(Uri.parse("tel:"+operator.getPhone()));
                    dismissAndLaunch(callIntent);
                }
            };
            optionView.setOnClickListener(listener);
            operatorBox.addView(optionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (operator.getTwitterName()!=null){
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the profile URL from the operator's handle.
                    String url = "https://twitter.com/"+operator.getTwitterName();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    dismissAndLaunch(intent);
                }
            };
            View optionView = LayoutInflater.from(dialogContext).inflate(R.layout.flattened_operator_option, operatorBox, false);
            v.recycle(optionView).id(R.id.txtRouteName).text("Twitter")
                    .id(R.id.txtRouteNameSub).text(operator.getTwitterName());
            optionView.setOnClickListener(listener);
            operatorBox.addView(optionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        if (operator.getFacebook()!=null){
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = operator.getFacebook();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    dismissAndLaunch(intent);
                }
            };
            View optionView = LayoutInflater.from(dialogContext).inflate(R.layout.flattened_operator_option, operatorBox, false);
            v.recycle(optionView).id(R.id.txtRouteName).text("Facebook")
                    .id(R.id.txtRouteNameSub).text(shortenUrl(operator.getFacebook()));
            optionView.setOnClickListener(listener);
            operatorBox.addView(optionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (operator.getAndroidAppId()!=null){
            // Default target is the store listing, used when the app is not installed.
            Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" +operator.getAndroidAppId()));
            // Fallback label built from the badge link string, shortened like the other URLs.
            CharSequence androidAppName = shortenUrl(getString(R.string.operator_android_app_badge_link,operator.getAndroidAppId()));
            try{
                PackageManager packageManager = getActivity().getPackageManager();
                // Throws NameNotFoundException when the package is absent; the catch then keeps
                // the store intent and the fallback label.
                ApplicationInfo appInfo = packageManager.getApplicationInfo(operator.getAndroidAppId(), 0);
                androidAppName=appInfo.loadLabel(packageManager);

                // For an installed app, getLaunchIntentForPackage returns null if it has no
                // launcher activity; dismissAndLaunch then only closes the dialog.
                intent = packageManager.getLaunchIntentForPackage(operator.getAndroidAppId());
            }catch(Exception ex){
                //app not installed: keep the market link
            }
            // Copied to a final local so the anonymous listener can capture it.
            final Intent finalIntent = intent;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissAndLaunch(finalIntent);
                }
            };
                View optionView = LayoutInflater.from(dialogContext).inflate(R.layout.flattened_operator_option, operatorBox, false);
                v.recycle(optionView).id(R.id.txtRouteName).text("Android App")
                        .id(R.id.txtRouteNameSub).text(androidAppName);
                optionView.setOnClickListener(listener);
                operatorBox.addView(optionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        builder.setView(operatorBox);
        // Kept so dismissAndLaunch can close this dialog before starting the chosen activity.
        this.dialog = builder.show();
    }
    private String shortenUrl(String originalUrl){
        String url = originalUrl;
        if (url.startsWith("http")){
            url = url.replace("https://","").replace("http://","");
        }
        if (url.startsWith("www.")){
            url = url.replace("www.","");
        }
        if (url.endsWith("/")){
            url=url.substring(0,url.length()-1);
        }
        return url;
    }
    /**
     * Closes any open operator dialog and clears the field first; a null intent only closes the
     * dialog.
     */
    void dismissAndLaunch(Intent intent){
        if (this.dialog!=null){this.dialog.dismiss(); this.dialog = null;}
        if (intent!=null) startActivity(intent);
    }
    /**
     * Titled with the disruption type, showing its description or, if that is empty, its title;
     * the link button appears only when the disruption has a URL, and the close button just
     * dismisses.
     */
    void showDisruptionDialog(final V3Disruption disruption) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(disruption.getDisruptionType());
        builder.setMessage(EmptyUtils.firstNotEmpty(disruption.getDescription(), disruption.getTitle()));
        DialogInterface.OnClickListener neutralListener = null;
        if (!EmptyUtils.isEmpty(disruption.getUrl())) builder.setPositiveButton(R.string.action_link, new DisruptionLinkListener(this, disruption));
        builder.setNeutralButton(R.string.close, neutralListener);
        builder.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The tapped item's type picks the action: service, disruption or summary row.
        Object item = adapter.getItemAtPosition(position);
        if (item instanceof StopService){
            StopService service = ((StopService) item);
            // Runs with status "info" have no checkbox, so a tap opens their popup menu; other
            // rows toggle the checkbox, since bindServiceRow makes it unclickable, and report the
            // new state to the controller.
            if ("info".equals(service.getRun().getStatus())){
                View menuView = view.findViewById(R.id.menuButton);
                menuView.performClick();
            }else{
                Checkable checkable = (Checkable) view.findViewById(R.id.chkEnabled);
                checkable.toggle();
                getServiceController().setServiceEnabled(service, checkable.isChecked());
            }
        }else if (item instanceof V3Disruption){
            showDisruptionDialog((V3Disruption) item);
        }else if (item instanceof SummaryRow){
            // Summary rows are told apart by their id, which is the string resource id they were
            // built with.
            switch (((SummaryRow) item).id) {
                case R.string.action_full_search:
                    // Only searches when services are incomplete, and asks to scroll to the
                    // current time once the result arrives.
                    if (!stop.hasCompleteServices(true))
                        refreshServices(true,true);

                    break;
                case R.string.action_filter_services:
                    // A TreeMap keyed by route number, "_" and direction keeps one service per
                    // route and direction, the last one seen, in key order.
                    Map<String, StopService> distinctServices = new TreeMap<String, StopService>();
                    for (StopService s : getServiceAdapter().services){
                        String direction = s.getDirection().getDirection_name();
                        // Example: route "901" with "Airport" and "City" gives keys "901_Airport"
                        // and "901_zzzCity", so the city direction sorts after the other.
                        if (direction.contains("City")) direction = "zzz" + direction;//sort city-bound directions last
                        distinctServices.put(s.getDirection().getRoute().getRouteNumberFormatted() + "_" + direction, s);
                    }
                    final List<StopService> filters = new ArrayList<StopService>(distinctServices.values());
                    CharSequence[] desc = new CharSequence[filters.size()];
                    for (int i=0;i<filters.size();i++){
                        StopService filter = filters.get(i);
                        SpannableStringBuilder description = new SpannableStringBuilder();
                        // Each choice shows the route number in bold line colour, then the
                        // direction name.
                        EmptyUtils.appendSpanned(description, filter.getDirection().getRoute().getRouteNumberFormatted(), new ForegroundColorSpan(filter.getColourForLineAndDirection()),new StyleSpan(Typeface.BOLD));
                        description.append(' ').append(filter.getDirection().getDirection_name());
                        desc[i] = description;
                    }
                    DialogInterface.OnClickListener l = new DirectionSelectListener(this, filters);
                    // A single choice is applied at once as index 0 with no dialog; an empty list
                    // shows nothing.
                    if (filters.size() == 1) {
                        l.onClick(null, 0);
                    } else if (filters.size() > 1) {
                        AlertDialog.Builder filterBuilder = new AlertDialog.Builder(getActivity());
                        filterBuilder.setTitle(R.string.filter_services_title);
                        filterBuilder.setItems(desc, l);
                        filterBuilder.show();
                    }
                    break;
                case R.string.action_refresh:
                    refreshServices(false,true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Section 0 holds services, section 1 the summary rows, section 2 the disruptions; row view
     * types match these section indices.
     */
    class ServiceListAdapter extends SectionedListAdapter {
        final StopSummaryFragment fragment = StopSummaryFragment.this;
        private List<SummaryRow> rows;
        private List<StopService> services;
        private List<V3Disruption> serviceDisruptions;
        final float defaultTextSize = 20;
        /**
         * Size of the route sub text, applied in density-independent pixels.
         */
        final int subTextSize = 9;
        /**
         * Ten minutes: the realtime column is hidden once the scheduled time is this far in the
         * past.
         */
        final long recentWindowMillis = 10*60*1000;
        public ServiceListAdapter(List<StopService> services,V3Disruptions d){
            super(0, 3, 3,0);
            rebuildRows(services,d);
        }
        /**
         * Replaces all three lists with new ones on every call, then notifies the list to redraw.
         */
        void rebuildRows(List<StopService> services,V3Disruptions disruptions){
            this.services = new ArrayList<StopService>();
            serviceDisruptions = new ArrayList<V3Disruption>();
            rows = new ArrayList<SummaryRow>();
            boolean serviceToOriginAvailable = false;
            Date now = new Date();
            // With null services no service or option rows are added, and the last stop row cannot
            // appear.
            if(services!=null){
                //partition services
                for(StopService service:services){
                    // Combined routes are dropped only while the preference is on.
                    if (!hideCombinedRoutes || !service.getDirection().getRoute().isCombinedRoute()){
                        this.services.add(service);
                        // Becomes true if any kept service's run ends at this stop, which adds the
                        // last stop marker row.
                        serviceToOriginAvailable = serviceToOriginAvailable || (stop!=null && stop.getId().equals(service.getRun().getFinalStopId()));
                    }
                }
                // Time order is relied on by the scroll search in updateStop.
                Collections.sort(this.services, StopService.TimeComparator);
                //now add the options row
                if (stop!=null && !stop.hasCompleteServices(true) && !suppressLastStop) {
                    rows.add(new SummaryRow(R.string.action_full_search, getString(R.string.action_full_search), R.drawable.ic_summary_search));
                    rows.add(new SummaryRow(R.string.action_filter_services, getString(R.string.action_filter_services), R.drawable.ic_summary_search));
                }else{
                    rows.add(new SummaryRow(R.string.action_refresh, getString(R.string.action_refresh), R.drawable.ic_summary_refresh));
                }
            }
            //Add a row that indicates the last stop by icon
            if (serviceToOriginAvailable){
                SummaryRow row = new SummaryRow(END_MARKER_CODE,"Last Stop",0);
                row.icon = new com.zaltaza.busfinder.views.TextIconDrawable(
                        getContext(),
                        ">l",
                        Typeface.DEFAULT_BOLD);
                ((com.zaltaza.busfinder.views.TextIconDrawable) row.icon).setTextSize(24);
                ((com.zaltaza.busfinder.views.TextIconDrawable) row.icon).setTextColor(0xFF333333);
                ((com.zaltaza.busfinder.views.TextIconDrawable) row.icon).setTextAlpha(0x9c);
                rows.add(row);
            }
            //add disruptions
            if (disruptions!=null && stop != null){
                // Disruptions are filtered against the kept services only once
                // hasCompleteServices(false) holds.
                if (stop.hasCompleteServices(false)){
                    serviceDisruptions = disruptions.getFilteredDisruptions(stop,this.services);
                    // The heading row is added only when at least one disruption concerns these
                    // services.
                    if (serviceDisruptions.size()>0){
                        SummaryRow r = new SummaryRow(R.string.action_disruptions,getString(R.string.action_disruptions),R.drawable.ic_summary_disruption);
                        r.icon = DrawableCompat.wrap(getResources().getDrawable(r.iconId));
                        DrawableCompat.setTint(r.icon, 0x9C333333);
                        rows.add(r);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getRowViewType(int position) {
            // Sections 0 to 2 map to row types 0 to 2; anything else, such as a boundary, is
            // ignored by view recycling.
            int type = getSectionIndex(position);
            return (type == 0 ? 0 : type == 1 ? 1 : type == 2 ? 2 : IGNORE_ITEM_VIEW_TYPE);
        }
        @Override
        public boolean hasSectionFooter(int section) {
            return false;
        }
        @Override
        public boolean hasSectionHeader(int section) {
            return false;
        }

        @Override
        public View newSectionHeaderView(int section, ViewGroup parent) {
            return null;
        }

        @Override
        public View newSectionFooterView(int section, ViewGroup parent) {
            return null;
        }

        @Override
        public List<?> getSection(int section) {
            // Any other section index returns null.
            return section == 0 ? services : section == 1 ? rows : section==2 ? serviceDisruptions : null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Dispatches on the row type, which follows the section the position falls in.
            int type = getItemViewType(position);
            if (type == 0){
                return bindServiceRow(position,convertView,parent);
            } else if (type == 1){
                return bindSummaryRow(position,convertView, parent);
            } else if (type == 2){
                return bindDisruptionRow(position,convertView, parent);
            }
            return getSectionBoundaryView(position,convertView, parent);
        }

        @Override
        public boolean isEnabled(int position)
        {
            // Boundaries stay enabled, while the disruptions
            // heading and the last stop marker cannot be clicked.
            if (isSectionBoundary(position)) return true;
            // The disruptions heading and the last stop marker are matched by id and reported as
            // disabled.
            Object item = getItem(position);
            if (item instanceof SummaryRow && ((((SummaryRow) item).id == R.string.action_disruptions) || ((SummaryRow) item).id == END_MARKER_CODE)) return false;
            return super.isEnabled(position);
        }
        /**
         * Date choice: last updated if valid, else the start date when it is later than the
         * publish date, else the publish date. Within an hour of now it shows relative time,
         * otherwise a formatted time, then a newline and the title; with no date only the title
         * shows.
         */
        public View bindDisruptionRow(int position, View convertView, ViewGroup parent){
            if (convertView==null)
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_summary_option_row, parent, false);
            rowHelper.recycle(convertView);

            V3Disruption item = (V3Disruption) getItem(position);
            //render disruption
            final long now = System.currentTimeMillis();
            Date d = null;
            if(EmptyUtils.isValid(item.getLastUpdated())) {
                d= item.getLastUpdated();
            }else if(EmptyUtils.isValid(item.getFromDate()) && EmptyUtils.isValid(item.getPublishedOn()) && item.getFromDate().after(item.getPublishedOn())){
                d= item.getFromDate();
            }else if (EmptyUtils.isValid(item.getPublishedOn())){
                d= item.getPublishedOn();
            }
            String dateBlock = (d == null ? "" : ((Math.abs(d.getTime() - now) < (3600 * 1000)) ? EmptyUtils.formatRelativeTime(d.getTime(), now) : EmptyUtils.formatTime(d.getTime(), now))+"\n");
            String timeDescription = dateBlock + item.getTitle();
            rowHelper.id(R.id.txtRouteName)
                    .text(timeDescription);
            return convertView;
        }
        /**
         * A prepared drawable wins over the icon resource id when both are set.
         */
        public View bindSummaryRow(int position, View convertView, ViewGroup parent){
            if (convertView==null)
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_summary_row, parent, false);
            rowHelper.recycle(convertView);
            SummaryRow item = (SummaryRow) getItem(position);
            rowHelper.id(R.id.txtRouteName).text(item.text);
            if (item.icon!=null){
                rowHelper.id(R.id.summaryRowIcon).image(item.icon);
            }else{
                rowHelper.id(R.id.summaryRowIcon).image(item.iconId);
            }
            return convertView;
        }

        /**
         * Binds a service row: realtime column, scheduled text, route number label, background
         * badges and the enabled checkbox.
         */
        public View bindServiceRow(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // inflate
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_row, parent, false);
                // The checkbox cannot take taps or focus, so the row's tap reaches onItemClick,
                // which toggles it.
                View chkEnabled = convertView.findViewById(R.id.chkEnabled);
                chkEnabled.setClickable(false);
                chkEnabled.setFocusable(false);
            }
            rowHelper.recycle(convertView);
            //bind values
            StopService item = (StopService) getItem(position);
            int lineColour = item.getColourForLineAndDirection();
            V3Disruption infoDisruption = null;
            Drawable alertIcon = null;
            // Any disruption on this route sets a warning icon; the scan stops at the first one
            // that closes this stop, and that one marks the row as closed.
            for(V3Disruption disruption:serviceDisruptions){
                if (disruption.concernsRoute(item.getDirection()) || disruption.concernsRoute(item.getDirection().getRoute().getRouteNumberFormatted())){
                    //warning icon tinted with the line colour
                    alertIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_action_warning).mutate());
                    DrawableCompat.setTint(alertIcon, lineColour);
                    if (disruption.isStopClosed(stop)){
                        infoDisruption = disruption;
                        break;
                    }
                }
            }
            Date scheduled = item.getTime();
            Date realtime = item.getRealtime();
            boolean isVeh = "info".equals(item.getRun().getStatus());
            long now = System.currentTimeMillis();
            // Assumes a stop is set, which holds whenever service rows exist.
            boolean terminatesAtStop = stop.getId().equals( item.getRun().getFinalStopId());
            rowHelper.id(R.id.txtRouteName).text(item.getDirection().getDirection_name());
            // Realtime column: closed stop text, else hidden when there is no realtime or the
            // service is ten or more minutes past. Example: scheduled 10:00, now 10:12, twelve
            // minutes, so hidden.
            if (infoDisruption!=null){
                rowHelper.id(R.id.txtRouteTimeRealtime).text("^ stop closed").textColor(getResources().getColor(R.color.secondary_text)).textSize(12).visible();
            }else if (realtime==null ||(now-scheduled.getTime())>=(recentWindowMillis)){
                rowHelper.id(R.id.txtRouteTimeRealtime).gone();
            }else{
                // Realtime equal to scheduled with no vehicle id is treated as unreliable and
                // shown at 12 instead of 18.
                boolean isUnreliableGPS = realtime.equals(scheduled) && (item.getRun().getVehicleDescriptor() == null || EmptyUtils.isEmpty(item.getRun().getVehicleDescriptor().getId()));
                CharSequence fleetAndDuration = ((item.getRun().getVehicleDescriptor() != null && !isUnreliableGPS) ? (EmptyUtils.formatRelativeTime(realtime.getTime(), now)) : EmptyUtils.formatRelativeTime(realtime.getTime(), now));
                rowHelper.id(R.id.txtRouteTimeRealtime)
                        .text(fleetAndDuration)
                        .textColor(SpanUtils.getDelayColour(item.getTime(), realtime))
                        .textSize((!isUnreliableGPS ? 18 : 12)).visible();
            }
            CharSequence timeAndDescription;
            // Info runs show only the route name; others show the scheduled time, a dash and the
            // route name.
            if (isVeh){
                timeAndDescription= item.getDirection().getRoute().getRouteNameFormatted();
            }else{
                timeAndDescription=
                        item.getRun().getVehicleDescriptor() == null
                                ? (String.format("%s - %s",
                                EmptyUtils.formatTime(scheduled.getTime(), now),
                                item.getDirection().getRoute().getRouteNameFormatted()))
                                : (String.format("%s - %s",
                                EmptyUtils.formatTime(scheduled.getTime(), now),
                                item.getDirection().getRoute().getRouteNameFormatted()));
            }
            rowHelper.id(R.id.txtRouteNameSub).text(timeAndDescription);
            String route_number =item.getDirection().getRoute().getRouteNumberSubText();

            // Falls back to an empty string, so the length check below never sees null.
            String number = EmptyUtils.firstNotEmpty(item.getDirection().getRoute().getRouteNumberFormatted(), "");
            // Needs API 23 for setLayerGravity. Null layers are filtered out, so the layer list
            // holds the warning icon and the badge, or just the badge, and the badge is always
            // last.
            if (terminatesAtStop && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

                com.zaltaza.busfinder.views.TextIconDrawable stopletDrawable = new com.zaltaza.busfinder.views.TextIconDrawable(
                        getContext(),
                        ">l",
                        Typeface.DEFAULT_BOLD);
                stopletDrawable.setTextColor(lineColour);
                stopletDrawable.setTextSize(12);

                alertIcon = new LayerDrawable(CollectionUtils.filter(CollectionUtils.toArrayList(new Drawable[] { alertIcon, stopletDrawable}), new CollectionUtils.Filter<Drawable>(){

                    @Override
                    public boolean retain(Drawable item) {
                        return item!=null;
                    }
                }).toArray(new Drawable[]{}));
                //put badge in bottom right
                LayerDrawable ld = (LayerDrawable)alertIcon;
                int badgeIndex = ld.getNumberOfLayers()-1;
                ld.setLayerGravity(badgeIndex, Gravity.BOTTOM | Gravity.RIGHT);
            }
            // With sub text, the number is followed by a newline and the sub text at 9 dip in
            // grey; without it, numbers over three characters shrink to 10, so "1234" is drawn at
            // 10.
            float routeNumberTextSize = 20;
            CharSequence routeNumberLabel;
            if (route_number!=null){
                SpannableStringBuilder cs = new SpannableStringBuilder(number);
                String op = "\n" + route_number;
                EmptyUtils.appendSpanned(cs, op, new AbsoluteSizeSpan(subTextSize,true), new ForegroundColorSpan(getResources().getColor(R.color.secondary_text)));
                routeNumberLabel = cs;
                rowHelper.id(R.id.txtRouteNumber)
                        .textColor(lineColour).textSize(routeNumberTextSize).text(routeNumberLabel);
            }else{
                if (number.length()>3)routeNumberTextSize = 10;
                routeNumberLabel=number;
                rowHelper.id(R.id.txtRouteNumber)
                        .text(routeNumberLabel)
                        .textColor(lineColour).textSize(routeNumberTextSize);
            }
            // A null icon clears any background left over from a recycled row.
            rowHelper.getView().setBackgroundDrawable(alertIcon);
            // Hidden for info runs; otherwise checked from whether the controller reports the
            // service active.
            rowHelper.id(R.id.chkEnabled)
                    .visibility(isVeh ? View.GONE : View.VISIBLE)
                    .checked( !isVeh && getServiceController().isServiceActive(item));
            // Each bind sets a new listener carrying this row's service and any stop-closing
            // disruption.
            rowHelper.id(R.id.menuButton).clicked(new StopPopupMenuListener(this,isVeh,infoDisruption, item));
            return convertView;
        }
    }
    /**
     * One option row; id is a string resource id or END_MARKER_CODE, and hashCode returns it. A
     * set icon overrides iconId when bound.
     */
    class SummaryRow{
        public int id;
        public String text;
        public int iconId;
        public Drawable icon;
        @Override
        public int hashCode(){
            return id;
        }

        @Override
        public String toString(){
            return text;
        }
        SummaryRow(int resource, String text, int iconId){
            this.id =resource;
            this.text = text;
            this.iconId=iconId;
        }

    }

}
