/*
 * Builds a plain-text receipt from the launching intent's extras, shows it on screen and sends it
 * to ReceiptPrinter. getReceipt chooses the heading and labelled lines by the type extra. line,
 * prods and amount turn null or unparsable values into empty text, so a missing extra never stops
 * the receipt.
 */
package com.norteren.kuaixiaolian.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;

import java.util.List;

import printer.ReceiptPrinter;

/**
 * 打印单据: composes the receipt from the caller's extras, shows it and hands it to the receipt
 * printer. type: "0" 送货收款, "1" 车销开单, "2" 销售退货, "3" 要货申请, "4" 订货会收款 (no list).
 * The extras are read here in onCreate: callers clear their list right after startActivity.
 */
public class PRTSDKApp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prtsdk);
		ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("打印单据");
		iv_left.setVisibility(View.VISIBLE);
		// The back arrow only closes this screen; nothing is undone.
		iv_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The same text is both displayed and printed, so what the user sees matches the paper.
		String receipt = getReceipt(getIntent());
		((TextView) findViewById(R.id.txt_receipt)).setText(receipt);
		// savedInstanceState is null only on a fresh start. After recreation, for example on
		// rotation, the receipt is shown again but not reprinted.
		if (savedInstanceState == null) {
			ReceiptPrinter.print(this, receipt);
		}
	}

	@SuppressWarnings("unchecked")
	private String getReceipt(Intent in) {
		String type = in.getStringExtra("type");
		List<Tab_prodListDetail> list = null;
		// Type "4" carries no product list, so the extra is not read for it.
		if (!"4".equals(type)) {
			// Unchecked cast of the serialized list. When the extra is absent, list is null and
			// prods writes only its two rule lines.
			list = (List<Tab_prodListDetail>) in.getSerializableExtra("list");
		}
		StringBuilder sb = new StringBuilder();
		if ("0".equals(type)) {
			sb.append("送货收款单\n");
			line(sb, "单号", in.getStringExtra("acceptmoney_LSN"));
			line(sb, "客户", in.getStringExtra("acceptmoney_company"));
			line(sb, "业务员", in.getStringExtra("acceptmoney_salename"));
			line(sb, "时间", in.getStringExtra("acceptmoney_time"));
			prods(sb, list);
			line(sb, "本次收款", in.getStringExtra("ed_nowRace"));
			line(sb, "本次欠款", in.getStringExtra("ed_arrearsMoney"));
		} else if ("1".equals(type)) {
			sb.append("车销单\n");
			line(sb, "单号", in.getStringExtra("receiptLSN"));
			line(sb, "客户", in.getStringExtra("companyname"));
			line(sb, "时间", in.getStringExtra("receTime"));
			prods(sb, list);
			line(sb, "合计金额", in.getStringExtra("receMoney"));
			line(sb, "本次欠款", in.getStringExtra("arrearsMoney"));
		} else if ("2".equals(type)) {
			sb.append("退货单\n");
			line(sb, "单号", in.getStringExtra("LSN"));
			line(sb, "客户", in.getStringExtra("companyname"));
			prods(sb, list);
			line(sb, "退货金额", in.getStringExtra("ed_nowrace"));
			line(sb, "冲抵欠款", in.getStringExtra("ed_arrearsMoney"));
		} else if ("3".equals(type)) {
			sb.append("要货单\n");
			line(sb, "单号", in.getStringExtra("LSN"));
			prods(sb, list);
			line(sb, "合计金额", in.getStringExtra("totalMoney"));
		} else if ("4".equals(type)) {
			sb.append("订货会收款单\n");
			line(sb, "单号", in.getStringExtra("receiptLSN"));
			line(sb, "客户", in.getStringExtra("companyname"));
			line(sb, "收款时间", in.getStringExtra("receTime"));
			line(sb, "收款金额", in.getStringExtra("receMoney"));
		} else {
			sb.append("单据\n");
		}
		return sb.toString();
	}

	private static void line(StringBuilder sb, String label, String value) {
		// Uses a full-width colon; a missing extra prints as an empty value, for example "客户：".
		sb.append(label).append("：").append(nvl(value)).append("\n");
	}

	private static String nvl(String value) {
		return value == null ? "" : value;
	}

	/**
	 * One line per product: name, quantity, unit × price = amount.
	 */
	private static void prods(StringBuilder sb, List<Tab_prodListDetail> list) {
		sb.append("----------------\n");
		if (list != null) {
			for (Tab_prodListDetail pd : list) {
				// Example: name "Tea", num "2", unit "box", price "5" gives "Tea 2 box × 5 =
				// 10.0".
				sb.append(nvl(pd.getProd_name())).append(" ").append(nvl(pd.getProd_num()))
						.append(" ").append(nvl(pd.getProd_unit())).append(" × ")
						.append(nvl(pd.getProd_price())).append(" = ")
						.append(amount(pd.getProd_num(), pd.getProd_price())).append("\n");
			}
		}
		sb.append("----------------\n");
	}

	private static String amount(String num, String price) {
		try {
			// Rounds to two decimals. For num "2" and price "5" the code computes 10*100=1000,
			// then 1000/100.0, which prints as "10.0".
			return String.valueOf(Math.round(Double.parseDouble(num) * Double.parseDouble(price) * 100) / 100.0);
		} catch (RuntimeException e) {
			return "";
		}
	}
}
