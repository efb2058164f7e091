// Stand-in for the map SUG SDK's search page (no map server): lists the places given through
// setResults; a click returns the place (EXTRA_POI) to the caller.
package com.didi.map.sug.business.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.model.CheckDistanceModel;

import java.util.ArrayList;
import java.util.List;

public class SugSearchActivity extends FragmentActivity {
    public static final String EXTRA_POI = "sug_poi";
    public static final String EXTRA_DRIVER_INFO = "sug_driver_info";
    private static final List<POI> RESULTS = new ArrayList<>();
    private static CheckDistanceModel mCheckDistanceModel;

    private AdapterView.OnItemClickListener mSearchListItemClickListener = (parent, view, position, id) -> {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_POI, (POI) parent.getItemAtPosition(position)));
        finish();
    };

    public static void setResults(List<POI> pois) {
        RESULTS.clear();
        RESULTS.addAll(pois);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(RESULTS)));
        list.setOnItemClickListener((parent, view, position, id) ->
                mSearchListItemClickListener.onItemClick(parent, view, position, id));
        setContentView(list);
    }
}
