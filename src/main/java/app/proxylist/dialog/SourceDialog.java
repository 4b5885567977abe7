/*
 * Full-width dialog pinned to the bottom of the screen that lists the sources from SourcePages for
 * a single choice. The constructor fills a LangAdapter, makes sure a source is stored in
 * preferences and marks the row whose short name matches it. It then wires the OK button to
 * SourceSaveClick. LangItemClick moves the selection flag held on each Lang, and SourceSaveClick
 * reads it back through getSelectedSource.
 */
package app.proxylist.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.data.Lang;
import telegram.proxy.list.remote.SourcePages;

public class SourceDialog extends Dialog {
    /**
     * Kept for SourceSaveClick, which casts it to ListenerHolder to reach MainActivity.
     */
    public SourceSelectListener listener;

    public SourceDialog(Context context, SourceSelectListener listener) {
        super(context, R.style.AppDialog);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_source);
        // When getWindow returns null, the dialog keeps its default size and position.
        if (getWindow() != null) {
            getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        LangAdapter adapter = new LangAdapter(SourcePages.getSources());
        // The listener is set before setAdapter, so every view holder created afterwards receives
        // it.
        adapter.listener = new LangSelectListenerImpl(adapter);
        recyclerView.setAdapter(adapter);
        AppPreferences prefs = AppPreferences.Holder.instance;
        String selectedSource = prefs.prefs.getString("source", null);
        // Unlike FetchServersTask, this writes a missing source back, so after the dialog opens
        // once the first source is stored.
        if (selectedSource == null) {
            selectedSource = SourcePages.getSources().get(0).getShortName();
            prefs.prefs.edit().putString("source", selectedSource).apply();
        }
        // Linear search for the stored short name; index ends at -1 when no entry of getSources
        // matches it.
        int index = 0;
        while (true) {
            if (index < adapter.langs.size()) {
                if (adapter.langs.get(index).getShortName().equals(selectedSource)) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        // With no match, no row is marked, and getSelectedSource returns an empty string until the
        // user taps one.
        if (index != -1) {
            adapter.langs.get(index).setSelected(true);
            adapter.notifyItemChanged(index);
        }
        findViewById(R.id.ok).setOnClickListener(new SourceSaveClick(this, adapter, prefs));
    }

    public static class LangAdapter extends RecyclerView.Adapter {
        public LangSelectListener listener;
        public List<Lang> langs;

        public interface LangSelectListener {

        }

        public static class LangViewHolder extends RecyclerView.ViewHolder {
            public Lang lang;
            public TextView label;

            public LangViewHolder(View v, LangSelectListener langSelectListener) {
                super(v);
                this.label = v.findViewById(R.id.textView2);
                // The click listener is fixed when the holder is built, so it is whatever the
                // adapter's listener was at that moment.
                v.setOnClickListener(new LangItemClick(this, langSelectListener));
            }
        }

        public LangAdapter(List<Lang> langs) {
            this.langs = langs;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            LangViewHolder holder = (LangViewHolder) viewHolder;
            Lang lang = langs.get(position);
            holder.lang = lang;
            // Selection is shown through the item view's selected state, so a rebind after
            // notifyItemChanged updates the highlight.
            holder.itemView.setSelected(lang.isSelected());
            holder.label.setText(lang.getRealName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new LangViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_lang, viewGroup, false), this.listener);
        }

        @Override
        public int getItemCount() {
            return langs.size();
        }

        /**
         * Returns the short name of the first selected Lang, or an empty string when none is
         * selected.
         */
        public String getSelectedSource() {
            for (int i = 0; i < langs.size(); i++) {
                if (langs.get(i).isSelected()) {
                    return langs.get(i).getShortName();
                }
            }
            return "";
        }
    }

    public interface SourceSelectListener {

    }
}
