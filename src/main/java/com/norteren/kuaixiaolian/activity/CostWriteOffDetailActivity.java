/*
 * Shows one stored expense claim read-only: the header from CostWriteOffDao and its line items
 * from CostWriteOffListDao, both looked up by the costLSN string passed in the starting Intent.
 * initView binds the view references and initData fills them, while the back arrow just closes the
 * screen.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CostWriteOffAdapter;
import com.norteren.kuaixiaolian.modeldao.CostWriteOffDao;
import com.norteren.kuaixiaolian.modeldao.CostWriteOffListDao;
import com.norteren.kuaixiaolian.modle.Tab_costWriteOff;
import com.norteren.kuaixiaolian.modle.Tab_costWriteOffDetail;

import java.util.List;

/*
 * 费用报销详细列表*/
public class CostWriteOffDetailActivity extends BaseActivity implements
		View.OnClickListener
{
	private TextView txt_receiptCode, txt_userName, txt_checkMan,
			txt_checkTime;
	private ListView lv_costWriteOfflist;
	private LayoutInflater inflater;

	@Override
	protected void initView()
	{
		super.initView();
		// 注意 一定要在下面的布局这向
		setContentView(R.layout.activity_costwriteoffdetail);
		inflater = LayoutInflater.from(this);
		initTitle();
		tv_title.setText("详情列表");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		lv_costWriteOfflist = (ListView) findViewById(R.id.lv_costWriteOfflist);
		txt_receiptCode = (TextView) findViewById(R.id.txt_receiptCode);
		txt_userName = (TextView) findViewById(R.id.txt_userName);
		txt_checkMan = (TextView) findViewById(R.id.txt_checkMan);
		txt_checkTime = (TextView) findViewById(R.id.txt_checkTime);
	}

	@Override
	protected void initData()
	{
		super.initData();
		// This is the same receipt key under which the claim screen stored both the header and the
		// detail rows, so it joins the two here.
		String costLSN = getIntent().getStringExtra("costLSN");
		CostWriteOffDao cCostWriteOffDao = new CostWriteOffDao(this);
		Tab_costWriteOff cTab_costWriteAff = cCostWriteOffDao.QueryLSN(costLSN);
		String userName = cTab_costWriteAff.getUserName();
		String checkMan = cTab_costWriteAff.getCheckMan();
		String checkTime = cTab_costWriteAff.getCheckTime();
		// The receipt code shown is the key taken from the Intent, not a field read from the
		// header.
		txt_receiptCode.setText(costLSN);
		txt_userName.setText(userName);
		txt_checkMan.setText(checkMan);
		txt_checkTime.setText(checkTime);
		CostWriteOffListDao cCostWriteOffListDao = new CostWriteOffListDao(this);
		List<Tab_costWriteOffDetail> list = cCostWriteOffListDao
				.QueryByLSN(costLSN);
		// The same adapter class as the entry screen is reused, so item rows are laid out the same
		// way in both places.
		CostWriteOffAdapter adapter1 = new CostWriteOffAdapter(inflater, list);
		lv_costWriteOfflist.setAdapter(adapter1);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.iv_left: // 返回
			finish();
			break;

		default:
			break;
		}
	}
}
