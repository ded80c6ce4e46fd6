/*
 * Base screen for the app's activities. onCreate applies a fullscreen light theme, registers the
 * activity with MyApplication, locks portrait, then runs the initView, initData and initEvent
 * hooks in that order. getServer and getFileServer add the user id, post through HttpTool, and
 * send both outcomes to processResult. processResult hides the progress dialog, shows toasts, and
 * calls processSuccessResult or processFailResult. dialogFlag is shared by the dialog and the
 * toasts. restoreStock writes local stock counts back through the DAOs.
 */
package com.norteren.kuaixiaolian.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.ProdDao;
import com.norteren.kuaixiaolian.modeldao.StockBatchDao;
import com.norteren.kuaixiaolian.modeldao.StockDao;
import com.norteren.kuaixiaolian.modle.Tab_prod;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;
import com.norteren.kuaixiaolian.utils.CommonTool;
import com.norteren.kuaixiaolian.utils.HttpTool;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Activity基类
 * 
 */
public class BaseActivity extends FragmentActivity {

	// 全局变量统一声明--------------------------------------

	protected String method = "";

	protected static final int DATA_SUCCESS = 0;

	protected int pageNum = 1;

	protected int pageSize = 10;

	/**
	 * When false, requests show no progress dialog and processResult shows no toasts; only the
	 * override hooks react.
	 */
	protected boolean dialogFlag = true;

	protected String refreshing = "";

	/**
	 * Obtained in onCreate and used only by hideKeyboard, so it is null before onCreate runs.
	 */
	private InputMethodManager manager;

	// title declare
	protected ImageView iv_left, iv_right;

	protected TextView tv_title, tv_right;

	protected View empty;

	/**
	 * Created lazily by showProgressDialog and reused for every later request.
	 */
	public ProgressDialog progressDialog;

	/**
	 * activity创建方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the hooks run, so it is in place before subclasses call setContentView inside
		// initView.
		setTheme(android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
		// 输入法管理实例
		manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Paired with removeActivity in onDestroy.
		MyApplication.getInstance().addActivity(this);
		// 固定为竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// initView runs first so views exist before initData starts requests whose results fill
		// them.
		initView();
		initData();
		initEvent();
	}

	/**
	 * 初始化界面
	 */
	protected void initView() {

	}

	/**
	 * 初始化数据
	 */
	protected void initData() {

	}

	/**
	 * 初始化事件
	 */
	protected void initEvent() {

	}

	/**
	 * title
	 */
	protected void initTitle() {
		// Call only after setContentView with a layout holding these ids; otherwise these fields
		// stay null.
		iv_left = (ImageView) findViewById(R.id.iv_left);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_right = (TextView) findViewById(R.id.tv_right);
		iv_right = (ImageView) findViewById(R.id.iv_right);
	}

	/**
	 * 
	 * 以post请求从服务器取得数据
	 * 
	 * @param url
	 *            请求的链接
	 */
	public void getServer(String url, Map<String, String> params,
			final String method) {
		// A null map is replaced. A caller's own map is changed in place by the uid entry below.
		if (params == null) {
			params = new HashMap<String, String>();
		}
		String id = MyApplication.getInstance().getUserId_2();
		// Every request carries uid, overwriting any uid the caller already put in.
		params.put("uid", id);
		RequestParams requestParams = new RequestParams(params);
		if (dialogFlag) {
			// The dialog opens before the request; processResult hides it on either outcome.
			showProgressDialog(method, "");
		}
		HttpTool.post(url, requestParams, new AsyncHttpResponseHandler() {
			public void onFailure(int arg0, Header[] arg1, byte[] arg2,
					Throwable arg3) {
				// A failed request passes a null body, so processResult takes its network-error
				// branch.
				processResult(null, false);
			}

			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
				// The body is decoded with the platform default charset; an empty body reaches
				// processResult as "" and gets the no-data toast.
				String res = new String(arg2);
				processResult(res, true);
			}
		});
	}

	/**
	 * 上传一个或多个文件
	 * 
	 * @param url
	 *            请求的链接
	 * @param params
	 *            请求的参数
	 * @param paths
	 *            需要上传的文件列表,多个文件需要以,分割
	 * @param method
	 *            加载时等待提示的类型
	 */
	public void getFileServer(String url, Map<String, String> params,
			String paths, final String method) {
		if (params == null) {
			params = new HashMap<String, String>();
		}
		String id = MyApplication.getInstance().getUserId_2();
		params.put("uid", id);
		RequestParams requestParams = new RequestParams(params);
		try {
			// Entries that do not exist on disk are skipped and the array is trimmed. For
			// "a.jpg,b.jpg" with only b present, _files is [b, null], i is 1, and copyOf yields
			// [b]. If none exist, no attach parameter is sent.
			if (paths != null && !paths.equals("")) {
				String[] _paths = paths.split(",");
				File[] _files = new File[_paths.length];
				int i = 0;
				for (String path : _paths) {
					File _file = new File(path);
					if (_file != null && _file.exists()) {
						_files[i++] = _file;
					}
				}
				if (i > 0) {
					requestParams.put("attach", Arrays.copyOf(_files, i));
				}
			}
		} catch (Exception e) {
			// An exception while adding files is only printed, and the request below is still
			// sent.
			e.printStackTrace();
		}
		if (dialogFlag) {
			showProgressDialog(method, "");
		}
		HttpTool.postFile(url, requestParams, new AsyncHttpResponseHandler() {
			public void onFailure(int arg0, Header[] arg1, byte[] arg2,
					Throwable arg3) {
				processResult(null, false);
			}

			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
				String res = new String(arg2);
				processResult(res, true);
			}
		});
	}

	/**
	 * 等待层
	 * 
	 * @param spanStr
	 */
	protected void showProgressDialog(String method, String spanStr) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		// While the dialog is showing its message is left as is, so a second request keeps the
		// first request's text.
		if (!progressDialog.isShowing()) {
			// method must not be null. "get" and "upload" pick resource strings, and any other
			// value shows spanStr, which both request methods pass as "".
			if (method.equals("get")) {
				progressDialog.setMessage(getStringResource(R.string.get));
			} else if (method.equals("upload")) {
				progressDialog.setMessage(getStringResource(R.string.upload));
			} else {
				progressDialog.setMessage(spanStr);
			}

			progressDialog.setCanceledOnTouchOutside(false);

			progressDialog.show();
		}
	}

	/**
	 * 隐藏等待层
	 */
	protected void hideProgressDialog() {
		// Does nothing when no dialog was ever created or it is already hidden.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog.cancel();
		}
	}

	/**
	 * 处理返回数据的方法
	 * 
	 * @param res
	 *            返回结果
	 * @param result
	 *            返回结果状态：true正常结束，false为异常结束
	 */
	protected void processResult(String res, boolean result) {
		// The dialog is hidden first, whatever the outcome.
		if (dialogFlag)
			hideProgressDialog();
		if (!result) {
			if (dialogFlag)
				showShortToast(getStringResource(R.string.httpError));
			processFailResult();
		} else if (res != null && !("").equals(res)) {
			JSONObject jsonObject = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(jsonObject, "isSuccess");
			if (isSuccess != null && isSuccess.equals("true")) {
				processSuccessResult(res);
			} else {
				// For a server-reported failure, the Msg text or a generic error is shown, and
				// neither processSuccessResult nor processFailResult is called.
				String tip = CommonTool.getJsonString(jsonObject, "Msg");
				if (tip != null && !tip.equals("")) {
					// Percent-escapes are decoded and '+' becomes a space, so "a%20b+c" shows as
					// "a b c".
					tip = URLDecoder.decode(tip);
					if (dialogFlag)
						showShortToast(tip);
				} else {
					if (dialogFlag)
						showShortToast(getStringResource(R.string.getDataError));
				}
			}
		} else {
			// A null or empty body on a successful response is treated like a failure and also
			// calls processFailResult.
			if (dialogFlag)
				showShortToast(getStringResource(R.string.httpNoData));
			processFailResult();
		}
	}

	/**
	 * 短时间显示吐司
	 */
	protected void showShortToast(String str) {
		Toast.makeText(BaseActivity.this, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 长时间显示吐司
	 */
	protected void showLongToast(String str) {
		Toast.makeText(BaseActivity.this, str, Toast.LENGTH_LONG).show();
	}

	/**
	 * 文本为空的提示
	 */
	protected void toastNotNull(String toastStr) {
		// Appends a fixed Chinese "cannot be empty!" suffix to the given field name.
		Toast.makeText(this, toastStr + "不能为空!", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示资源文件string
	 */
	protected String getStringResource(Integer strid) {
		return getResources().getString(strid);
	}

	/**
	 * 为结果处理专用，继承BaseActivity的类可以重写成功失败的处理方法
	 * 
	 * @param res
	 *            返回的json结果
	 */
	protected void processSuccessResult(String res) {

	}

	/**
	 * 处理成功但没数据
	 */
	protected void processSuccessButNoData(JSONObject jsonObject) {
		// Unlike processResult, this shows its toast whether or not dialogFlag is set.
		String tip = CommonTool.getJsonString(jsonObject, "Msg");
		if (tip != null && !tip.equals("")) {
			tip = URLDecoder.decode(tip);
			showShortToast(tip);
		} else {
			showShortToast(getStringResource(R.string.getDataError));
		}
	}

	/**
	 * 处理不成功
	 */
	protected void processFailResult() {

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed so it is not left attached to the window of a destroyed
		// activity.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog.cancel();
		}
		MyApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/**
	 * 删除一行明细时改回加这一行时改过的本地库存：sign为1退回开单扣掉的数量，为-1扣回退货加上的数量。
	 * 辅助单位的数量按换算比例折成基础单位，与加行时相同。
	 */
	protected void restoreStock(Tab_prodListDetail line, int sign) {
		// The line's product name must exist in the product table, and every quantity and ratio
		// read here must parse as a number.
		String prodname = line.getProd_name();
		Tab_prod tp = new ProdDao(this).QueryProName2(prodname);
		double num = Double.parseDouble(line.getProd_num());
		if (line.getProd_unit().equals(tp.getProd_helpUnit())) {
			// Help-unit quantities are divided by the ratio and rounded to one decimal: 5 with
			// ratio 12 gives 5/12*10 = 4.17, rounded to 4, so 0.4.
			num = Math.round(num / Double.parseDouble(tp.getProd_helpMeasUnitRatio()) * 10) / 10.0;
		}
		// The values "1" and "2" route the change to the batch table, and any other value routes
		// it to the plain stock table.
		if (tp.getProd_isUserBathManage().equals("2") || tp.getProd_isUserBathManage().equals("1")) {
			StockBatchDao cStockBatchDao = new StockBatchDao(this);
			double batchNum = Double.parseDouble(cStockBatchDao.QueryByBatchDesc(prodname).getStockbatch_prodCount());
			// Only the batch row returned by QueryByBatchDesc is read; for a count of 10, sign -1
			// and num 0.4, "9.6" is written.
			cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum + sign * num));
		} else {
			StockDao cStockDao = new StockDao(this);
			double prodnum = Double.parseDouble(cStockDao.QueryByProdName(prodname).getStock_prodCount());
			// The new total is written back as a string; a count of 3 with sign 1 and num 2 stores
			// "5.0".
			cStockDao.UpdateCount(prodname, String.valueOf(prodnum + sign * num));
		}
	}

	// 隐藏输入法
	protected void hideKeyboard() {
		// The window's requested input mode is compared, and the keyboard is hidden only when a
		// view holds focus, because its window token is needed.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {// 输入法未处于隐藏状态
			if (getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(
						getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	protected void hideInput() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the current keyboard state instead of forcing it hidden.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
