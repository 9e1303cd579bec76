/*
 * Drawer list of navigation entries from FranchisePrefs: it is injected on attach, fills the list
 * once the activity exists, highlights the entry matching the current action, and forwards clicks
 * as action strings to an optional listener. The host must call setCurrentNavigationAction before
 * onActivityCreated, since the checked row is chosen only there.
 */
package com.elsanor.mobifitnessdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.domain.model.preferences.FranchisePrefs;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class NavigationFragment extends ListFragment {
    @Inject
    protected FranchisePrefs franchisePrefs;

    private String currentAction;
    private Listener listener;

    public interface Listener {
        void onNavigationSelected(@NavigationActionInfo.Action String action);
    }

    @Override
    public void onAttach(Context context) {
        // Injection precedes super.onAttach so franchisePrefs is set before any later callback,
        // including in subclasses that override onAttach.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<NavigationActionInfo> items = franchisePrefs.getNavigationItems();
        setListAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, items));
        // Single choice mode makes setItemChecked keep one highlighted row, which the activated
        // list item layout draws.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAction().equals(currentAction)) {
                getListView().setItemChecked(i, true);
            }
        }
    }

    public void setCurrentNavigationAction(String action) {
        currentAction = action;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        // Clicks that arrive before a listener is set are dropped.
        if (listener != null) {
            listener.onNavigationSelected(((NavigationActionInfo) list.getItemAtPosition(position)).getAction());
        }
    }
}
