/*
 * Builds a display record from the form, posts seven of its values to the server, and stores it
 * through TerminalShowDao from whichever result callback runs. onClick holds the new record in
 * cTab_terminalShow, both callbacks pass it to save with a different flag, and save writes it,
 * empties the form and reloads the history in place. initData fills views found in initView, so
 * initView has to run first.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.norteren.kuaixiaolian.Constant;
import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.TerminalShowHistoryAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.TerminalShowDao;
import com.norteren.kuaixiaolian.modle.Tab_terminalShow;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 终端陈列: records a terminal display agreement and sends it to the server. The row is kept
 * locally either way: isSuccess "true" when the server took it, "false" when it could not be
 * reached, so that 同步数据 sends it later. The user's rows are listed below the form.
 */
public class TerminalShowActivity extends BaseActivity implements View.OnClickListener {

	private EditText ed_tsCompanyName, ed_tsSaleMan, ed_tsSaleTime, ed_tsEndTime,
			ed_tsSaleMoney, ed_tsSaleAddress, ed_tsRemarks;
	private Button btn_tsSubmit;
	private ListView lv_terminalShow;
	/**
	 * History rows for the current user; initData loads them and save later refills them in place.
	 */
	private List<Tab_terminalShow> list;
	private TerminalShowHistoryAdapter adapter;
	private TerminalShowDao cTerminalShowDao;
	/**
	 * The row being sent; stored once the answer is in.
	 */
	private Tab_terminalShow cTab_terminalShow;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_terminalshow);
		initTitle();
		tv_title.setText("终端陈列");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		ed_tsCompanyName = (EditText) findViewById(R.id.ed_tsCompanyName);
		ed_tsSaleMan = (EditText) findViewById(R.id.ed_tsSaleMan);
		ed_tsSaleTime = (EditText) findViewById(R.id.ed_tsSaleTime);
		ed_tsEndTime = (EditText) findViewById(R.id.ed_tsEndTime);
		ed_tsSaleMoney = (EditText) findViewById(R.id.ed_tsSaleMoney);
		ed_tsSaleAddress = (EditText) findViewById(R.id.ed_tsSaleAddress);
		ed_tsRemarks = (EditText) findViewById(R.id.ed_tsRemarks);
		btn_tsSubmit = (Button) findViewById(R.id.btn_tsSubmit);
		btn_tsSubmit.setOnClickListener(this);
		lv_terminalShow = (ListView) findViewById(R.id.lv_terminalShow);
	}

	@Override
	protected void initData() {
		super.initData();
		ed_tsSaleMan.setText(MyApplication.getInstance().getName());
		// The sale date starts as today in yyyy-MM-dd form, but the field stays editable and its
		// text is sent as typed.
		ed_tsSaleTime.setText(CommonTool.getStringDate(new Date(), "yyyy-MM-dd"));
		cTerminalShowDao = new TerminalShowDao(this);
		// Only rows stored under getUserId_2 are listed, which is the same id put on each new
		// record at submit.
		list = cTerminalShowDao.Query(MyApplication.getInstance().getUserId_2());
		adapter = new TerminalShowHistoryAdapter(LayoutInflater.from(this), list);
		lv_terminalShow.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.btn_tsSubmit:
			// Only the store name is required, and only the store name is trimmed. A blank or
			// all-space name stops here with a toast, and nothing is built or sent.
			String companyName = ed_tsCompanyName.getText().toString().trim();
			if (companyName.equals("")) {
				showShortToast("门店名称不能为空！");
				break;
			}
			// Each submit makes a new pending record, which replaces any record still held.
			cTab_terminalShow = new Tab_terminalShow();
			cTab_terminalShow.setUid(MyApplication.getInstance().getUserId_2());
			cTab_terminalShow.setTs_companyName(companyName);
			cTab_terminalShow.setTs_saleMan(ed_tsSaleMan.getText().toString());
			cTab_terminalShow.setTs_saleTime(ed_tsSaleTime.getText().toString());
			cTab_terminalShow.setTs_saleMoney(ed_tsSaleMoney.getText().toString());
			cTab_terminalShow.setTs_saleAddress(ed_tsSaleAddress.getText().toString());
			cTab_terminalShow.setTs_remarks(ed_tsRemarks.getText().toString());
			cTab_terminalShow.setTs_endTime(ed_tsEndTime.getText().toString());
			// The photo path is stored as an empty string and is not part of the request.
			cTab_terminalShow.setTs_pphotoPath("");
			// The request body holds the seven form values under ts_ keys; uid, the photo path and
			// isSuccess stay local.
			Map<String, String> map = new HashMap<String, String>();
			map.put("ts_companyName", cTab_terminalShow.getTs_companyName());
			map.put("ts_saleMan", cTab_terminalShow.getTs_saleMan());
			map.put("ts_saleTime", cTab_terminalShow.getTs_saleTime());
			map.put("ts_saleMoney", cTab_terminalShow.getTs_saleMoney());
			map.put("ts_saleAddress", cTab_terminalShow.getTs_saleAddress());
			map.put("ts_remarks", cTab_terminalShow.getTs_remarks());
			map.put("ts_endTime", cTab_terminalShow.getTs_endTime());
			getServer(Constant.IP + Constant.TERMINALSHOW, map, "upload");
			break;
		}
	}

	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		showShortToast("提交成功！");
		save("true");
	}

	@Override
	protected void processFailResult() {
		super.processFailResult();
		save("false");
	}

	/**
	 * Stores the row just sent with the given isSuccess, clears the form and refreshes the list.
	 */
	private void save(String isSuccess) {
		// Returns without effect when no record is pending, for example on a second result after
		// the first has already saved it and set the field to null.
		if (cTab_terminalShow == null) {
			return;
		}
		cTab_terminalShow.setIsSuccess(isSuccess);
		cTerminalShowDao.Insert(cTab_terminalShow);
		// Set to null at once so that a later callback cannot insert the same record again.
		cTab_terminalShow = null;
		// The salesman and sale date stay as they are; the other five inputs are emptied for the
		// next entry.
		ed_tsCompanyName.setText("");
		ed_tsEndTime.setText("");
		ed_tsSaleMoney.setText("");
		ed_tsSaleAddress.setText("");
		ed_tsRemarks.setText("");
		// Refilled in place, not replaced, so the list object that was handed to the adapter in
		// initData is the one that notifyDataSetChanged redraws from.
		list.clear();
		list.addAll(cTerminalShowDao.Query(MyApplication.getInstance().getUserId_2()));
		adapter.notifyDataSetChanged();
	}
}
