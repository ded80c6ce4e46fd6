/*
 * Lists stock-take records and starts new ones. initData shows every record from
 * StockInventoryDao.QueryAll, and tapping a row opens StockInventorySee with that record's LSN and
 * depot. Tapping the depot label starts DepotActivity for a result, and onActivityResult narrows
 * the list to the chosen depot's records. The new button requires a chosen depot, then opens
 * StockInvertoryInfoActivity for that depot and closes this screen.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.StockInventoryAdapter;
import com.norteren.kuaixiaolian.modeldao.StockInventoryDao;
import com.norteren.kuaixiaolian.modle.Tab_stockInventory;

import java.util.ArrayList;
import java.util.List;

/**
* @Description:盘点表
*/

public class StockInventoryActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Replaced on every reload of the list; the item click listener reads this field when a row is
	 * tapped, so it always uses the current adapter.
	 */
	private StockInventoryAdapter MyAdapter;
	private ListView inventoryList;
	private TextView tv_depot;
	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_stockinventory);
		initTitle();
		tv_title.setText("库存盘点");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		
		tv_right.setText("新  建 ");
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setOnClickListener(this);
		
		tv_depot = (TextView)findViewById(R.id.text_depotname);
		tv_depot.setOnClickListener(this);
		
		inventoryList = (ListView)findViewById(R.id.inverntory_listview);
	}
	
	@Override
	protected void initData() {
		super.initData();
		
		StockInventoryDao cStockInventoryDao = new StockInventoryDao(StockInventoryActivity.this);
		List<Tab_stockInventory> cTab_stockInventory = new ArrayList<Tab_stockInventory>();
		cTab_stockInventory = cStockInventoryDao.QueryAll();
		MyAdapter = new StockInventoryAdapter(StockInventoryActivity.this, cTab_stockInventory);
		inventoryList.setAdapter(MyAdapter);
		MyAdapter.notifyDataSetChanged();
		
		//点击listView 跳转查看
		inventoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Tab_stockInventory stockInventory = new Tab_stockInventory();
				// The adapter's item is cast to Tab_stockInventory, and the object created on the
				// line above is discarded.
				stockInventory = (Tab_stockInventory)MyAdapter.getItem(position);
				Intent i = new Intent(StockInventoryActivity.this, StockInventorySee.class);
				i.putExtra("LSN", stockInventory.getStockInventory_LSN());
				i.putExtra("depot", stockInventory.getStockInventory_depot());
				startActivity(i);
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.text_depotname:
			Intent intent1 = new Intent();
			intent1.setClass(StockInventoryActivity.this, DepotActivity.class);
			// Request code 1000 is the value onActivityResult checks for.
			startActivityForResult(intent1,1000);
			break;
		case R.id.tv_right:
			// An empty depot label blocks creating a record and shows a toast instead.
			if(tv_depot.getText().toString().equals("")){
				showShortToast("请选择仓库");
			}else{
				Intent intent = new Intent();
				intent.setClass(StockInventoryActivity.this, StockInvertoryInfoActivity.class);
				intent.putExtra("depot", tv_depot.getText().toString());
				startActivity(intent);
				MyAdapter.notifyDataSetChanged();
				// This screen finishes after starting the new-record screen, so pressing back
				// there does not return here.
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the request code and the result code must equal 1000, so DepotActivity has to
		// return 1000 as its result code. Any other result, including a cancel, leaves the label
		// and the list unchanged.
		if(requestCode == 1000 && requestCode == resultCode){
			// The chosen depot name arrives in the depot extra and is shown in the label that the
			// new button later reads.
			String checkMan = data.getStringExtra("depot");
			tv_depot.setText(checkMan);
			
			StockInventoryDao cStockInventoryDao = new StockInventoryDao(StockInventoryActivity.this);
			List<Tab_stockInventory> cTab_stockInventory = new ArrayList<Tab_stockInventory>();
			// Reloads the list with only the chosen depot's records and binds them with a new
			// adapter.
			cTab_stockInventory = cStockInventoryDao.QueryByName(tv_depot.getText().toString());
			MyAdapter = new StockInventoryAdapter(StockInventoryActivity.this, cTab_stockInventory);
			inventoryList.setAdapter(MyAdapter);
			MyAdapter.notifyDataSetChanged();
		}
	}
}
