/*
 * Builds the home screen as three tabs holding grids of icon tiles, and turns a tap on a tile into
 * the start of another activity. onCreate sets up the tabs first, which inflates the shared
 * layout, then fills two grids in InitGrid and a third in InitGridView. Each grid is backed by a
 * list of maps keyed "ItemImage" and "ItemText", bound by a SimpleAdapter to one tile layout. Most
 * taps put an int under the key "set" in the intent extras so the started screen knows which tile
 * was chosen.
 */
package com.lanraren;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extending TabActivity lets getTabHost supply the host; the class also registers itself for tab
 * changes.
 */
public class MainUi extends TabActivity implements TabHost.OnTabChangeListener { 

	/**
	 * Set once in InitTab and used only there.
	 */
	private TabHost myTabhost;
	private ArrayList<HashMap<String, Object>> mylist = null; 
	private SimpleAdapter mSchedule = null;
	/**
	 * Nine-tile grid whose tiles open AddOut or Out.
	 */
	private GridView gv = null;
	/**
	 * Two-tile grid whose tiles both open AddIn.
	 */
	private GridView gvin = null;
	/**
	 * Three-tile grid whose tiles all open LookTotal.
	 */
	private GridView allAdd = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitTab must run first: it inflates R.layout.main into the tab content, and the
		// findViewById calls in the next two methods search the view hierarchy it builds.
		this.InitTab();
		this.InitGrid();
		this.InitGridView();

	}

	private void InitTab() {
		myTabhost = getTabHost();
		// attachToRoot is true, so the layout's views become children of the tab content area, and
		// the ids given to setContent below are looked up in it.
		LayoutInflater.from(this).inflate(R.layout.main,
				myTabhost.getTabContentView(), true);
		// An alpha of 150 out of 255 leaves the host background partly see-through.
		myTabhost.setBackgroundColor(Color.argb(150, 22, 70, 150));

		
		// Each tab shows one view from the inflated layout, not a separate activity, and has a
		// fixed string id.
		myTabhost.addTab(myTabhost
				.newTabSpec("One")
				.setIndicator("支出",
						getResources().getDrawable(R.drawable.png_icon1))
				.setContent(R.id.LinearLayout01));
		myTabhost
				.addTab(myTabhost.newTabSpec("Two").setIndicator("支入",
						getResources().getDrawable(R.drawable.png_icon2))
						.setContent(R.id.widget_layout_green));
		myTabhost
				.addTab(myTabhost.newTabSpec("Three").setIndicator("查看汇总",
						getResources().getDrawable(R.drawable.png_icon3))
						.setContent(R.id.widget_layout_red));
		myTabhost.setOnTabChangedListener(this);

	}

	private void InitGrid() {
		gv = findViewById(R.id.gridview);
		// Labels here and icons in id are paired by index, so entry i of each array makes tile i;
		// the click handler below depends on this order.
		String[] text = {
				getString(R.string.addzhichu),
				getString(R.string.deletezhichu),
				getString(R.string.shangjiao),
				getString(R.string.yinshizhichu),
				getString(R.string.youwan),
				getString(R.string.jiaotong),
				getString(R.string.shuidianqi),
				getString(R.string.chuanzhe),
				getString(R.string.shenghuojiayong) };
		int[] id = { R.drawable.a, R.drawable.f, R.drawable.c, R.drawable.d,
				R.drawable.e, R.drawable.b, R.drawable.g, R.drawable.h,
				R.drawable.i };
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		// The bound 9 must equal both array lengths; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 9; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", id[i]);
			map.put("ItemText", text[i]);
			lstImageItem.add(map);
		}

		// SimpleAdapter binds each map value to the view whose id sits at the same index:
		// ItemImage, an Integer drawable id, goes to R.id.ItemImage and ItemText to R.id.ItemText.
		SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem,
				R.layout.mainuisimplelistitem, // 列表项XML文件的ID
				new String[] { "ItemImage", "ItemText" }, new int[] {
						R.id.ItemImage, R.id.ItemText });
		gv.setAdapter(saImageItems);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The tile position itself becomes the set value; for example the fourth tile,
				// position 3, sends set=3, which Out uses to pick its title and category.
				bundle.putInt("set", position);
				switch (position) {
				// Tile 0 starts AddOut with no extras, so the bundle built above is not sent.
				case 0:
					intent.setClass(MainUi.this, AddOut.class);
					MainUi.this.startActivity(intent);
					break;
				// Positions 1 to 8 all open Out; only the set value differs.
				case 1:
					intent.setClass(MainUi.this, Out.class);
					intent.putExtras(bundle);
					MainUi.this.startActivity(intent);
					break;
				case 2:
					intent.setClass(MainUi.this, Out.class);
					intent.putExtras(bundle);
					MainUi.this.startActivity(intent);
					break;
				case 3:
					intent.setClass(MainUi.this, Out.class);
					intent.putExtras(bundle);
					MainUi.this.startActivity(intent);
					break;
				case 4:
					intent.setClass(MainUi.this, Out.class);
					intent.putExtras(bundle);
					MainUi.this.startActivity(intent);
					break;
				case 5:
					intent.setClass(MainUi.this, Out.class);
					intent.putExtras(bundle);
					MainUi.this.startActivity(intent);
					break;
				case 6:
					intent.setClass(MainUi.this, Out.class);
					intent.putExtras(bundle);
					MainUi.this.startActivity(intent);
					break;
				case 7:
					intent.setClass(MainUi.this, Out.class);
					intent.putExtras(bundle);
					MainUi.this.startActivity(intent);
					break;
				case 8:
					intent.setClass(MainUi.this, Out.class);
					intent.putExtras(bundle);
					MainUi.this.startActivity(intent);
					break;
				}

			}
		});
		
		gvin = findViewById(R.id.gridviewin);
		String[] txtIn = {
				getString(R.string.gongzi),
				getString(R.string.qita) };
		// Two icons paired by index with txtIn; the loop bound 2 must match both arrays.
		int[] idin = { R.drawable.in,R.drawable.add };
		ArrayList<HashMap<String, Object>> lstImageItemin = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < 2; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", idin[i]);
			map.put("ItemText", txtIn[i]);
			lstImageItemin.add(map);
		}

		SimpleAdapter saImageItemsin = new SimpleAdapter(this, lstImageItemin,
				R.layout.mainuisimplelistitem, // 列表项XML文件的ID
				new String[] { "ItemImage", "ItemText" }, new int[] {
						R.id.ItemImage, R.id.ItemText });
		gvin.setAdapter(saImageItemsin);
		gvin.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// Here set is not the position: tile 0 sends 10 and tile 1 sends 11 to AddIn.
				switch (position) {
				case 0:
					intent.setClass(MainUi.this, AddIn.class);
					bundle.putInt("set", 10);
					intent.putExtras(bundle);
					MainUi.this.startActivity(intent);
					break;
				case 1:
					intent.setClass(MainUi.this, AddIn.class);
					bundle.putInt("set", 11);
					intent.putExtras(bundle);
					MainUi.this.startActivity(intent);
					break;
				}

			}
		});

	}
	
	/**
	 * Fills the third grid with the same map-and-adapter pattern as InitGrid.
	 */
	private void InitGridView(){
		allAdd = findViewById(R.id.lastgridview);
		
		String[] text = {
				"本日汇总",
				"本月汇总",
				"年度汇总"
		};
		
		// Reuses three of the drawables from the nine-tile grid.
		int[] id = { R.drawable.a,R.drawable.b,R.drawable.c } ;
		
		List<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < 3; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", id[i]);
			map.put("ItemText", text[i]);
			lstImageItem.add(map);
		}

		SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem,
				R.layout.mainuisimplelistitem, // 列表项XML文件的ID
				new String[] { "ItemImage", "ItemText" }, new int[] {
						R.id.ItemImage, R.id.ItemText });
		allAdd.setAdapter(saImageItems);
		allAdd.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				// The target is fixed here, so every tap opens LookTotal whatever the position.
				Intent intent = new Intent(MainUi.this,LookTotal.class);
				Bundle bundle = new Bundle();
				// Positions 0, 1 and 2 send set 111, 112 and 113; any other position would start
				// LookTotal with no extras.
				switch (position) {
				case 0:
					bundle.putInt("set", 111);
					intent.putExtras(bundle);
					break;
				case 1:
					bundle.putInt("set", 112);
					intent.putExtras(bundle);
					break;
				case 2:
					bundle.putInt("set", 113);
					intent.putExtras(bundle);
					break;
				}
				
				MainUi.this.startActivity(intent);
				

			}
		});
	}

	/**
	 * Called on every tab switch because InitTab registers this activity as the listener; it takes
	 * no action.
	 */
	@Override
	public void onTabChanged(String tabId) {
		
	}
}
