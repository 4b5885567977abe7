/*
 * Adapts a mixed list, in which native ad objects sit between AppServer entries, to a
 * RecyclerView. getItemViewType gives each ad type 1 and everything else type 0;
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills either the ad's
 * asset views or a server row. A server row shows a number from its position, its host and port,
 * and a ping label chosen from the stored ping value. Ping results arrive through updatePing,
 * which writes the value into each matching server and redraws only those rows.
 */
package app.proxylist;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.data.AppServer;

public class ProxyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to each server holder when it is created, so it should be set before rows are built;
     * holders made earlier keep the value they received.
     */
    public ServerClickListener listener;
    /**
     * Holds the caller's list itself, not a copy. onBindViewHolder treats every item that is not a
     * native ad as an AppServer, so items of other types fail the cast there.
     */
    public List<Object> servers;

    public ProxyAdapter(List<Object> objectList) {
        this.servers = objectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types match getItemViewType(): 0 is a server row, 1 a native ad; any other type returns
        // null.
        switch (viewType) {
            case 0: {
                // Regular list view holder
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because RecyclerView attaches item views itself.
                View mainView = inflater.inflate(R.layout.design_list_item, parent, false);
                return new ServerViewHolder(mainView, listener);
            }
            case 1: {
                // Ad view holder
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View mainView = inflater.inflate(R.layout.ad_unified, parent, false);
                return new NativeAdViewHolder(mainView);
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null list binds nothing, which matches getItemCount reporting 0 in that case.
        if (servers != null) {
            if (servers.get(position) instanceof d.b.b.a.a.u.k) {
                d.b.b.a.a.u.k nativeAd = (d.b.b.a.a.u.k) servers.get(position);
                // The cast holds because getItemViewType() gives type 1 exactly for these items.
                UnifiedNativeAdView adView = ((NativeAdViewHolder) holder).adView;

                ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
                ((TextView) adView.getBodyView()).setText(nativeAd.b());

                ((Button) adView.getCallToActionView()).setText(nativeAd.c());

                // Holders are reused, so each optional asset below sets its visibility on both
                // branches; otherwise an earlier ad's icon, price, store, rating or advertiser
                // could stay visible. Missing assets use INVISIBLE, which keeps their space in the
                // layout.
                d.b.b.a.a.u.c_2.b_2 icon = nativeAd.e();

                if (icon == null) {
                    adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.a());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.g() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.g());
                }

                if (nativeAd.i() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.i());
                }

                if (nativeAd.h() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.h().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.a() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                adView.setNativeAd(nativeAd);
            } else {
                AppServer server = (AppServer) servers.get(position);
                ServerViewHolder serverHolder = (ServerViewHolder) holder;
                // Kept on the holder, which is what the row's click handler receives.
                serverHolder.server = server;
                Resources resources = serverHolder.itemView.getContext().getResources();
                // The ping is truncated to a whole number before display, so a stored 123.7 shows
                // as 123.0.
                float ping = (int) server.ping;
                // -1 means the ping has not finished, so the row reads checking in the primary
                // colour.
                if (ping == -1) {
                    serverHolder.pingView.setTextColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null));
                    serverHolder.pingView.setText(R.string.checking);
                } else {
                    int color;
                    // 0 is the value the ping tasks write for hosts that failed or did not answer.
                    if (server.ping == 0) {
                        color = R.color.colorAccent2;
                        serverHolder.pingView.setText(R.string.unreachable);
                    } else {
                        serverHolder.pingView.setText(serverHolder.itemView.getContext().getString(R.string.time_taken, String.valueOf(ping)));
                        color = R.color.new_green2;
                    }
                    serverHolder.pingView.setTextColor(ResourcesCompat.getColor(resources, color, null));
                }
                // Row numbers are the adapter position plus one, and ad rows are counted, so with
                // an ad at position 0 the first server reads 2.
                serverHolder.countryView.setText(serverHolder.itemView.getContext().getString(R.string.server_number, serverHolder.getAdapterPosition() + 1));
                serverHolder.addressView.setText(serverHolder.itemView.getContext().getString(R.string.server_port, server.hostname, server.port));
            }
        }
    }

    // Returns the view type of the data at the specified position.
    @Override
    public int getItemViewType(int position) {
        // Only the ad class decides the type; any other object gets type 0.
        return servers.get(position) instanceof d.b.b.a.a.u.k ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return servers != null ? servers.size() : 0;
    }

    /**
     * Holds one server row's text views and the AppServer last bound to it.
     */
    public static class ServerViewHolder extends RecyclerView.ViewHolder {

        public TextView countryView;
        public TextView addressView;
        public TextView pingView;
        public AppServer server;

        public ServerViewHolder(View itemView, ServerClickListener listener) {
            super(itemView);
            countryView = itemView.findViewById(R.id.country);
            addressView = itemView.findViewById(R.id.address);
            pingView = itemView.findViewById(R.id.ping);
            ImageView flagView = itemView.findViewById(R.id.imageView2);
            TextView buttonMore = itemView.findViewById(R.id.textView4);
            // Only the more button takes clicks. Its handler receives this holder and the listener
            // that was current when the holder was created.
            buttonMore.setOnClickListener(new ServerSelectClick(this, listener));
        }

    }

    /**
     * Finds the ad layout's views once per holder and registers each as an asset view, so binding
     * only has to fill them.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public UnifiedNativeAdView adView;

        public NativeAdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);

            // The media view is registered here; onBindViewHolder sets no content on it directly.
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * Updates every server whose hostname equals hostName, so duplicate hosts all change, calling
     * notifyItemChanged(i) for each.
     */
    public void updatePing(String hostName, float pingValue) {
        // Scans every item and skips ads, so each call is linear in the list size.
        for (int i = 0; i < servers.size(); i++) {
            Object obj = servers.get(i);
            if (obj instanceof AppServer) {
                AppServer server = (AppServer) obj;
                // A null hostname is replaced by an empty string on the server itself so that
                // equals can be called; an empty hostName then matches such servers.
                if (server.hostname == null) server.hostname = "";
                if (server.hostname.equals(hostName)) {
                    server.ping = pingValue;
                    // Redraws only this row rather than the whole list.
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Declares no methods; the implementation shown, ItemClickListener, only stores its activity.
     */
    public interface ServerClickListener {

    }
}
