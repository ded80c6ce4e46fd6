/*
 * Collects the line items of one expense claim, stores each locally and totals them, then sends
 * the claim to the server and records the outcome. Each item is saved through CostWriteOffListDao
 * under costLSN, a receipt key taken from CommonTool.getNowDate() when the view is built. After
 * each insert the list view is rebuilt from a fresh QueryByLSN. Adding an item also adds its
 * amount to the running total, whose text the commit step sends. Commit reads the stored items
 * back, serializes them with Tab_costWriteOffDetail.getString and posts them with the header
 * values. processSuccessResult then stores a Tab_costWriteOff header carrying the server's
 * isSuccess flag and closes the screen.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CostWriteOffAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CostWriteOffDao;
import com.norteren.kuaixiaolian.modeldao.CostWriteOffListDao;
import com.norteren.kuaixiaolian.modle.Tab_costWriteOff;
import com.norteren.kuaixiaolian.modle.Tab_costWriteOffDetail;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/*
 * 费用报销页面*/
public class CostWriteOffActivity extends BaseActivity implements View.OnClickListener
{
	private EditText ed_costContent, ed_costNum, ed_costMoney, ed_totalmoney;
	private Button btn_save, btn_commit;
	private ListView lv_costWriteOff;
	private LayoutInflater inflater;
	/**
	 * Running sum of price times quantity over the items added on this screen; only totleMoney
	 * adds to it.
	 */
	private double total = 0;
	private TextView txt_checkMan;
	private String costContent_txt, costNum_txt, costMoney_txt, checkMan,
			totalmoney_txt;
	/**
	 * costLSN ties every detail row and the header to this claim; applyTime is fixed once per
	 * screen and reused as the locally stored check time.
	 */
	private String costLSN, costWriteOffDetailStr, applyTime;
	private List<Tab_costWriteOffDetail> list2;
	private CostWriteOffDao cCostWriteOffDao;
	private Tab_costWriteOff cTab_costWriteAff;

	@Override
	protected void initView()
	{
		super.initView();
		// 注意 一定要在下面的布局这向
		setContentView(R.layout.activity_costwriteoff);
		inflater = LayoutInflater.from(this);
		initTitle();
		tv_title.setText("费用报销");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("历史记录");
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setOnClickListener(this);
		ed_costContent = (EditText) findViewById(R.id.ed_costContent);
		ed_costNum = (EditText) findViewById(R.id.ed_costNum);
		ed_costMoney = (EditText) findViewById(R.id.ed_costMoney);
		ed_totalmoney = (EditText) findViewById(R.id.ed_totalmoney);
		lv_costWriteOff = (ListView) findViewById(R.id.lv_costWriteOff);
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		btn_commit = (Button) findViewById(R.id.btn_commit);
		btn_commit.setOnClickListener(this);
		txt_checkMan = (TextView) findViewById(R.id.txt_checkMan);
		txt_checkMan.setOnClickListener(this);
		// The receipt key stays fixed for the life of the screen, so every item added before
		// commit lands in the same claim.
		costLSN = CommonTool.getNowDate();
		applyTime = CommonTool.getStringDate(CommonTool.getNowDate(),
				"yyyy-MM-dd HH:mm:ss");
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.iv_left: // 返回
			finish();
			break;
		case R.id.tv_right: // 历史记录
			Intent intent1 = new Intent(CostWriteOffActivity.this,
					CostWriteAffHistoryActivity.class);
			startActivity(intent1);
			break;
		case R.id.txt_checkMan: // 审核人
			Intent intent2 = new Intent(CostWriteOffActivity.this,
					CheckManActivity.class);
			// Request code 1000 is matched in onActivityResult, which also requires the picker to
			// return result code 1000.
			startActivityForResult(intent2, 1000);
			break;
		case R.id.btn_save: // 单笔添加
			costContent_txt = ed_costContent.getText().toString();
			costNum_txt = ed_costNum.getText().toString();
			costMoney_txt = ed_costMoney.getText().toString();
			// Fields are checked in order and only the first empty one is reported; no item is
			// stored unless all three are filled.
			if (costContent_txt.equals(""))
			{
				showShortToast("报销内容不能为空！");
			} else if (costNum_txt.equals(""))
			{
				showShortToast("报销数量不能为空！");
			} else if (costMoney_txt.equals(""))
			{
				showShortToast("报销费用不能为空！");
			} else
			{
				Tab_costWriteOffDetail cTab_costWriteOffDetail = new Tab_costWriteOffDetail();
				CostWriteOffListDao cCostWriteOffListDao = new CostWriteOffListDao(
						CostWriteOffActivity.this);
				cTab_costWriteOffDetail.setUid(MyApplication.getInstance().userId);
				cTab_costWriteOffDetail.setCostWrite_Lsn(costLSN);
				cTab_costWriteOffDetail.setCostWrite_Name(costContent_txt);
				cTab_costWriteOffDetail.setCostWrite_Money(costMoney_txt);
				cTab_costWriteOffDetail.setCostWrite_Num(costNum_txt);
				// The insert comes before the query below, so the new row is already part of the
				// list that is shown.
				cCostWriteOffListDao.Insert(cTab_costWriteOffDetail);
				// 隐藏输入法
				hideInput();
				// A new adapter is built over the re-queried rows each time; list2 keeps that list
				// so clser1 can empty it after the upload.
				list2 = cCostWriteOffListDao.QueryByLSN(costLSN);
				CostWriteOffAdapter adapter1 = new CostWriteOffAdapter(
						inflater, list2);
				lv_costWriteOff.setAdapter(adapter1);
				adapter1.notifyDataSetChanged();
				// 单笔添加之后算费用总额
				totleMoney();
				// The entry fields are cleared only after totleMoney, which reads the stored row,
				// not the fields.
				clear();
			}
			break;
		case R.id.btn_commit: // 报销单据提交
			CostWriteOffListDao mCostWriteOffListDao = new CostWriteOffListDao(
					this);
			List<Tab_costWriteOffDetail> list = mCostWriteOffListDao
					.QueryByLSN(costLSN);
			// Items come from storage, not from the adapter, so the upload holds exactly the rows
			// saved under costLSN.
			costWriteOffDetailStr = Tab_costWriteOffDetail.getString(list);
			costContent_txt = ed_costContent.getText().toString();
			costNum_txt = ed_costNum.getText().toString();
			costMoney_txt = ed_costMoney.getText().toString();
			checkMan = txt_checkMan.getText().toString();
			totalmoney_txt = ed_totalmoney.getText().toString();
			// Commit needs a non-empty total and at least one stored item; the three entry fields
			// read above take no part in the check.
			if (totalmoney_txt.equals(""))
			{
				showShortToast("总费用不能为空！");
			} else if (list.isEmpty())
			{
				showShortToast("报销单据不能为空！");
			} else
			{
				serverDatas();
			}

			break;

		default:
			break;
		}
	}

	// 单笔添加之后算费用总额
	private void totleMoney()
	{
		// 对报销列表进行描述插叙计算报销总额
		CostWriteOffListDao cCostWriteOffListDao = new CostWriteOffListDao(this);
		Tab_costWriteOffDetail cTab_costWriteOffDetail = cCostWriteOffListDao
				.QueryByDesc();
		// Money and quantity are stored as text, so a value that is not a number makes parseDouble
		// throw NumberFormatException. Example: money 12.5 and quantity 2 add 25.0, and a second
		// item of 7.5 by 2 brings the shown total to 40.0.
		double price = Double.parseDouble(cTab_costWriteOffDetail
				.getCostWrite_Money());
		double count = Double.parseDouble(cTab_costWriteOffDetail
				.getCostWrite_Num());
		double median = price * count;
		total += median;
		ed_totalmoney.setText(String.valueOf(total));
	}

	private void serverDatas()
	{
		// The header and DAO are kept in fields because processSuccessResult, run once the server
		// replies, sets isSuccess on this same header and inserts it.
		cTab_costWriteAff = new Tab_costWriteOff();
		cCostWriteOffDao = new CostWriteOffDao(this);
		cTab_costWriteAff.setUid(MyApplication.getInstance().getUserId_2());
		cTab_costWriteAff.setUserName(MyApplication.getInstance().getName());
		cTab_costWriteAff.setReceiptLSN(costLSN);
		cTab_costWriteAff.setCostMoney(totalmoney_txt);
		cTab_costWriteAff.setCheckMan(checkMan);
		cTab_costWriteAff.setApplyTime(applyTime);
		cTab_costWriteAff.setCheckTime(applyTime);
		// User id and name go only into the local header; the upload carries the key, times,
		// total, check man and serialized items.
		Map<String, String> map = new HashMap<String, String>();
		map.put("costLSN", costLSN);
		map.put("applyTime", applyTime);
		map.put("costMoney", totalmoney_txt);
		map.put("checkMan", checkMan);
		map.put("costWriteOffDetailStr", costWriteOffDetailStr);
		getServer("http://203.0.113.10:8080/ashx/CostWriteOff.ashx", map, "upload");
	}

	@Override
	protected void processSuccessResult(String res)
	{
		super.processSuccessResult(res);
		JSONObject object = CommonTool.parseFromJson(res);
		String isSuccess = CommonTool.getJsonString(object, "isSuccess");
		String msg = CommonTool.getJsonString(object, "Msg");
		// Both outcomes store the header locally, flagged true or false, show the server's Msg and
		// close the screen, so a failed upload still leaves a record.
		if (isSuccess.equals("true"))
		{
			cTab_costWriteAff.setIsSuccess("true");
			cCostWriteOffDao.Insert(cTab_costWriteAff);
			showShortToast(msg);
			finish();
		} else
		{
			cTab_costWriteAff.setIsSuccess("false");
			cCostWriteOffDao.Insert(cTab_costWriteAff);
			showShortToast(msg);
			finish();
		}
		// finish() only schedules the close, so clser1 still runs here and empties the total field
		// and the kept item list.
		clser1();
	}

	private void clser1()
	{
		ed_totalmoney.setText("");
		list2.clear();
	}

	// 选择审核人回调方法
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The label changes only when the result code equals the request code 1000, and the picker
		// must then return an Intent carrying checkMan.
		if (requestCode == 1000 && requestCode == resultCode)
		{
			String checkMan = data.getStringExtra("checkMan");
			txt_checkMan.setText(checkMan);
		}
	}

	private void clear()
	{
		ed_costContent.setText("");
		ed_costNum.setText("");
		ed_costMoney.setText("");
	}
}
