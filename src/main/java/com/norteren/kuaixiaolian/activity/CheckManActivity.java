/*
 * Fetches the reviewer list from the server, replaces the local reviewer table with it when the
 * list is not empty, then shows the stored rows; tapping a row returns that name to the caller
 * with result code 1000.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CheckManAdapter;
import com.norteren.kuaixiaolian.modeldao.CheckManDao;
import com.norteren.kuaixiaolian.modle.Tab_checkMan;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.List;

import org.json.JSONObject;

public class CheckManActivity extends BaseActivity implements View.OnClickListener {
	private ListView lv_checkMan;
	private CheckManAdapter MyAdapter;
	private List<Tab_checkMan> listCheck;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_checkman);
		initTitle();
		tv_title.setText("审核人员");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		lv_checkMan = (ListView) findViewById(R.id.lv_checkman);
	}

	@Override
	protected void initData() {
		super.initData();

		// No parameters are sent, and the reply is handled in processSuccessResult.
		getServer("http://203.0.113.10:8080/ashx/getusers.ashx", null, "upload");
	}

	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);

		JSONObject object = CommonTool.parseFromJson(res);
		String isSuccess = CommonTool.getJsonString(object, "isSuccess");
		String msg = CommonTool.getJsonString(object, "Msg");
		if (isSuccess.equals("true")) {
			CheckManDao cDao = new CheckManDao(this);
			List<Tab_checkMan> list = Tab_checkMan.getList(CommonTool.getJsonString(object, "listStr"));
			// An empty list leaves the existing local table untouched, and only a toast is shown.
			if(!(list.isEmpty())) {
				// Delete runs before the inserts, so the table then holds exactly the newly
				// fetched rows.
				cDao.Delete();
				for (int i = 0;i < list.size();i++) {
					cDao.Insert(list.get(i));
				}
				// The list is read back from the DAO, so positions in the click handler index the
				// stored rows.
				listCheck = cDao.Query();
				
				MyAdapter = new CheckManAdapter(this, listCheck);
				lv_checkMan.setAdapter(MyAdapter);
				lv_checkMan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intetn = new Intent();
						intetn.putExtra("checkMan", listCheck.get(position).getCheckMan_name());
						// Result code 1000 matches the requestCode == resultCode check in the
						// calling activity.
						setResult(1000, intetn);
						finish();
					}
				});
			}else {
				showShortToast("暂无数据");
			}
		}else {
			showShortToast("暂无数据");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		}
	}

}
