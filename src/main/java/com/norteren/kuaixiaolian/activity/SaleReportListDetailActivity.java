/*
 * Shows one sale receipt from the local database. initData takes the receipt number from the
 * saleList_LSN intent extra and loads the matching Tab_saleList through SaleListDao to fill the
 * number, salesman, checker and check-time labels. It then loads that receipt's line items through
 * ProdListDetailDao and binds them with SaleReportListDetailAdapter. The launching screen has to
 * supply the extra, since both queries are keyed on it.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.LockProdListAdapter;
import com.norteren.kuaixiaolian.adapter.SaleReportListDetailAdapter;
import com.norteren.kuaixiaolian.modeldao.AskProdDao;
import com.norteren.kuaixiaolian.modeldao.AskProdListDao;
import com.norteren.kuaixiaolian.modeldao.ProdListDetailDao;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modle.Tab_askProd;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;
import com.norteren.kuaixiaolian.modle.Tab_saleList;

import java.util.List;

public class SaleReportListDetailActivity extends BaseActivity implements View.OnClickListener{
	private TextView receiptNum_txt;
	private TextView saleMan_txt;
	private TextView checkMan_txt;
	private TextView checkTime_txt;
	private ListView lv_ProdlistDetail;

	private AskProdDao cAskProdDao;
	private Tab_askProd cTab_askProd;
	private AskProdListDao cAskProdListDao;
	private LockProdListAdapter adapter;
	/**
	 * Built in initView and passed to the detail adapter in initData, so initView must run first.
	 */
	private LayoutInflater inflater;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_salereportlistdetail);
		inflater = LayoutInflater.from(this);
		initTitle();
		tv_title.setText("销售报表详情");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		
		lv_ProdlistDetail = (ListView) findViewById(R.id.lv_ProdlistDetail);
		receiptNum_txt = (TextView) findViewById(R.id.receiptNum_txt);
		saleMan_txt = (TextView) findViewById(R.id.saleMan_txt);
		checkMan_txt = (TextView) findViewById(R.id.checkMan_txt);
		checkTime_txt = (TextView) findViewById(R.id.checkTime_txt);
	}
	
	@Override
	protected void initData() {
		super.initData();
		// This single LSN value keys both the header lookup and the line-item lookup below.
		String receiptLSN = getIntent().getStringExtra("saleList_LSN");
		SaleListDao cSaleListDao = new SaleListDao(SaleReportListDetailActivity.this);
		Tab_saleList cTab_saleList = cSaleListDao.QueryByLSNObj(receiptLSN);
		// The four labels are filled straight from the returned record's fields, with no
		// formatting, so the check time appears exactly as stored.
		receiptNum_txt.setText(cTab_saleList.getSaleList_LSN());
		saleMan_txt.setText( cTab_saleList.getSaleList_saleMan());
		checkMan_txt.setText( cTab_saleList.getSaleList_checkMan());
		checkTime_txt.setText( cTab_saleList.getSaleList_check());
		
		ProdListDetailDao cProdListDetailDao = new ProdListDetailDao(SaleReportListDetailActivity.this);
		List<Tab_prodListDetail> createProdList = cProdListDetailDao.QueryByLSN(receiptLSN);
		SaleReportListDetailAdapter adapter = new SaleReportListDetailAdapter(inflater, createProdList);
		// Line items appear in the order ProdListDetailDao returns them.
		lv_ProdlistDetail.setAdapter(adapter);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;

		default:
			break;
		}
	}
}
