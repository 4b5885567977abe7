/*
 * Handles the OK button of SourceDialog. When the selected source differs from the stored one, it
 * saves the new source, shows its position counted from one in the main activity's
 * currentSourceView and calls reload. The dialog is dismissed in every case.
 */
package app.proxylist.dialog;

import android.view.View;
import android.widget.TextView;

import app.proxylist.ListenerHolder;

import telegram.proxy.list.MainActivity;

public final class SourceSaveClick implements View.OnClickListener {
    public final SourceDialog dialog;
    public final SourceDialog.LangAdapter adapter;
    public final AppPreferences store;

    @Override
    public final void onClick(View view) {
        String source = adapter.getSelectedSource();
        // An empty selection from getSelectedSource also counts as a change and is stored as the
        // source.
        if (!source.equals(store.prefs.getString("source", null))) {
            store.prefs.edit().putString("source", source).apply();
            int index = 0;
            for (int i = 0; i < adapter.langs.size(); i++) {
                if (adapter.langs.get(i).isSelected()) {
                    index = i;
                    break;
                }
            }
            MainActivity activity = ((ListenerHolder) dialog.listener).activity;
            TextView sourceNumber = activity.currentSourceView;
            // Positions are shown counting from one: the third source, at index 2, is shown as 3.
            index++;
            sourceNumber.setText(String.valueOf(index));
            activity.reload();
        }
        dialog.dismiss();
    }

    public SourceSaveClick(SourceDialog sourceDialog, SourceDialog.LangAdapter langAdapter, AppPreferences prefs) {
        this.dialog = sourceDialog;
        this.adapter = langAdapter;
        this.store = prefs;
    }
}
