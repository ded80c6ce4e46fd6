/*
 * Lists notices fetched from the server and opens one on tap. initData sends the request and sets
 * the item listener. processSuccessResult parses the reply, rewrites the local NoticeDao store and
 * attaches a NoticeAdapter. The detail screen later reads that store by notice time. The adapter
 * and the stored rows come from the same list, so a tapped row can be found again by its time.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.NoticeAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.NoticeDao;
import com.norteren.kuaixiaolian.modle.Tab_notice;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NoticesActivity extends BaseActivity implements View.OnClickListener{
	private ListView list_noctice;
	private Button Btn_add;
	private NoticeAdapter noticeAdapter;
	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_noticeslist);
		initTitle();
		tv_title.setText("通知公告");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		list_noctice = (ListView) findViewById(R.id.notice_list);
		Btn_add = (Button) findViewById(R.id.btn_creat_notice);
		Btn_add.setOnClickListener(this);
	
	}
	@Override
	protected void initData() {
		super.initData();
		Map<String, String> map=new HashMap<String, String>();
		// The parameter map is empty, so the request carries no user or filter value.
		getServer("http://203.0.113.10:8080/ashx/NoticeMessage.ashx", map,"get");
		list_noctice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				//获取点击的listview的iteim的key值
				Tab_notice tab_notice = (Tab_notice)noticeAdapter.getItem(position);
				Intent intent = new Intent(
						NoticesActivity.this, NoticeDetailActivty.class);
				intent.putExtra("noticeTime", tab_notice.getNotice_time());
				startActivity(intent);
			}
			
			
			
		});
	}

	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		JSONObject object = CommonTool.parseFromJson(res);
		String isSuccess = CommonTool.getJsonString(object, "isSuccess");
		String msg = CommonTool.getJsonString(object, "Msg");
		// Only the exact string "true" counts as success; any other value, for example "false" or
		// "True", shows the server's Msg as a toast.
		if(isSuccess.equals("true")){
			//保存公告信息到数据库
			NoticeDao cNoticeDao = new NoticeDao(this);
			// Rows for the current user id are deleted before the new list is written, so this
			// delete must stay ahead of the batch insert.
			cNoticeDao.deleteTab(MyApplication.getInstance().getUserId_2());
		
			List<Tab_notice> noticesList = Tab_notice.getList(res, "listStr");
			
			cNoticeDao.inertOrUpdateDateBatch(noticesList);
			
			// The adapter is created only here, so the list has no rows, and therefore no clicks,
			// until a successful reply.
			noticeAdapter = new NoticeAdapter(this,noticesList);
			list_noctice.setAdapter(noticeAdapter);
		}else{
			showShortToast(msg);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		// tv_right shares this branch; both ids open the detail screen without a noticeTime extra.
		case R.id.tv_right:
		case R.id.btn_creat_notice:
			Intent intent = new Intent(this, NoticeDetailActivty.class);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}

	
}
