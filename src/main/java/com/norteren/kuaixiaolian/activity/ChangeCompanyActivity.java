/*
 * Records a visit to a customer company in two steps, sign-in and sign-out. Typing filters the
 * user's stored customers into a pick list, while a location client takes one position fix. The
 * first button press saves a local record keyed by its sign-in time and opens the photo screen.
 * Saving relabels the button, so the next press uploads that record to the sign-out endpoint, with
 * or without photos. Results come back through processSuccessResult or, for the photo upload,
 * through the handler, and each outcome stores the record again with its success flag.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CustomerListAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modeldao.RegistionDao;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.modle.Tab_registion;
import com.norteren.kuaixiaolian.utils.CommonTool;
import com.norteren.kuaixiaolian.utils.HttpTool;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChangeCompanyActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Its label doubles as the mode flag: once it reads 退出签到, onClick takes the upload path and
	 * processSuccessResult ignores time replies.
	 */
	private Button btn_seeShopRegist;
	private EditText ed_changeCompany, ed_remark;
	private ListView searchList;
	private LayoutInflater inflater;
	private CustomerListAdapter adapter;
	private FrameLayout fl_bg;
	// 定位相关
	private LocationClient locationClient;
	// 经度
	private Double longitude;
	// 纬度
	private Double latitude;
	private MyLocationConfiguration.LocationMode tempMode = MyLocationConfiguration.LocationMode.FOLLOWING;
	// 临时保存所需数据
	private String getTime1, changeCompany_txt, remark_txt;
	// 换签信息保存
	private Tab_registion cTab_registion;
	private RegistionDao cRegistionDao;
	// handler语句
	private static final int DATA_FAIL = 1;
	/**
	 * Receives results from the upload thread in sendDatas. What 0 carries the non-empty response
	 * text, and DATA_FAIL means the post returned null or an empty string, or threw.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// 关闭dialog
				hideProgressDialog();
				// String类型数据
				String res = (String) msg.obj;
				processResult(res, true);
				break;
			case DATA_FAIL:
				// 失败
				cTab_registion.setIsSuccess("false");
				cRegistionDao.Insert(cTab_registion);
				hideProgressDialog();
				showShortToast("提交数据失败");
				// Clearing empties the company field, so a retry after this failure needs the name
				// typed again; otherwise onClick stops at the empty-name toast.
				clear();
				break;
			}
		};
	};

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_changecompany);
		inflater = LayoutInflater.from(this);
		initTitle();
		tv_title.setText("选择公司");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);

		btn_seeShopRegist = (Button) findViewById(R.id.btn_seeShopRegist);
		btn_seeShopRegist.setOnClickListener(this);
		// 定义一加载页面时listview隐藏
		searchList = (ListView) findViewById(R.id.list_companyName);
		// The list stays hidden and the placeholder frame stays visible until typing finds
		// customers to show.
		searchList.setVisibility(View.GONE);
		// 定义一加载页面时过度效果界面显示
		fl_bg = (FrameLayout) findViewById(R.id.fl_bg);
		fl_bg.setVisibility(View.VISIBLE);
		// 公司名称输入框
		ed_changeCompany = (EditText) findViewById(R.id.ed_changeCompany);
		// 备注输入框
		ed_remark = (EditText) findViewById(R.id.ed_remark);
		// 定位相关
		locationClient = new LocationClient(this);
		// The listener is registered before InitLocation starts the client, so it receives fixes
		// from the first request on.
		MyLocationListener myListener = new MyLocationListener();
		locationClient.registerLocationListener(myListener);
		InitLocation();
	}

	@Override
	protected void initData() {
		// 实例化定位数据保存对象
		cRegistionDao = new RegistionDao(ChangeCompanyActivity.this);
		// saveDatas fills this fresh record at sign-in, and serverDatas later replaces it with the
		// row read back from the database.
		cTab_registion = new Tab_registion();
		// 输入字符监听，扫描
		ed_changeCompany.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Only non-empty text runs a search, so emptying the field leaves the list as it
				// was.
				if (!TextUtils.isEmpty(ed_changeCompany.getText().toString())) {
					// 实例化临时终端客户List
					List<Tab_customer> customerList1 = new ArrayList<Tab_customer>();
					// 实例化客户信息表
					CustomerDao cCustomerDao = new CustomerDao(
							ChangeCompanyActivity.this);
					// 查询当前登录用户名下的所有客户
					List<Tab_customer> customerList = cCustomerDao
							.Query(MyApplication.getInstance().getUserId_2());
					// When the user has no stored customers the list is hidden; otherwise it is
					// shown even when nothing matched, as an empty list.
					if (!customerList.isEmpty()) {
						for (int i = 0; i < customerList.size(); i++) {
							// 查询字段
							String str = customerList.get(i)
									.getCustomer_company()
									+ customerList.get(i)
											.getCustomer_simpleCode();
							String str1 = ed_changeCompany.getText().toString();
							// This is a case-sensitive substring test over the company name joined
							// directly to its simple code. For company "Acme" with code "AC" the
							// key is "AcmeAC", so typing "meA" matches across the join.
							if (str.contains(str1)) {
								customerList1.add(customerList.get(i));
							}
						}
						// 给listview设置数据
						adapter = new CustomerListAdapter(
								ChangeCompanyActivity.this, customerList1);
						searchList.setAdapter(adapter);
						searchList.setVisibility(View.VISIBLE);
						fl_bg.setVisibility(View.GONE);
					} else {
						searchList.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Tab_customer customerList = (Tab_customer) adapter
						.getItem(position);
				// setText fires the watcher above, which shows the list again, so the hide below
				// must come after it or the list would stay open over the chosen name.
				ed_changeCompany.setText(customerList.getCustomer_company());
				hideInput();
				searchList.setVisibility(View.GONE);
				fl_bg.setVisibility(View.VISIBLE);

			}
		});
	}

	/**
	 * 初始化定位方式
	 */
	private void InitLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开Gps
		option.setScanSpan(1000);// 每1秒定位一次
		option.setCoorType("bd09ll"); // 设置百度经纬度坐标系格式
		// The address is needed because MyLocationListener accepts only fixes that carry one.
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);// 传入参数
		// Requests repeat every 1000 ms until MyLocationListener stops the client at its first fix
		// with an address.
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This stops any location requests still running when no fix with an address has arrived.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_seeShopRegist:// 下一步
			// 获取网络时间
			if (!btn_seeShopRegist.getText().toString().equals("退出签到")) {
				getTime1();
			}
			// 获取输入的文字信息
			changeCompany_txt = ed_changeCompany.getText().toString();
			remark_txt = ed_remark.getText().toString();
			if (changeCompany_txt.equals("")) {
				showShortToast("公司名称不能为空！");
			} else if (btn_seeShopRegist.getText().toString().equals("退出签到")) {
				serverDatas();
			} else {
				// 保存签到数据
				saveDatas();
				// The extras carry the sign-in time, which is the record's key. Coordinates go as
				// text, so a coordinate still null before any fix becomes "null".
				Intent intent = new Intent(this, PhotoManageActivity.class);
				intent.putExtra("getTime", getTime1);
				intent.putExtra("changeCompany_txt", changeCompany_txt);
				intent.putExtra("latitude", String.valueOf(latitude));
				intent.putExtra("longitude", String.valueOf(longitude));
				startActivity(intent);
			}
			break;
		case R.id.iv_left:// 返回
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 获取网络时间
	 */
	private void getTime1() {
		// method tells processSuccessResult which branch parses the reply.
		method = "getTime1";
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", MyApplication.getInstance().getUserId_2());
		getServer("http://203.0.113.10:8080/ashx/getTime.ashx", map, "get");
	}

	/**
	 * 判断退出签到上传后台数据
	 */
	private void serverDatas() {
		// 获取当前签到信息
		cTab_registion = cRegistionDao.QueryByTime(getTime1);
		// 获取照片路径和名称
		String str = cTab_registion.getPhotoPath();
		// getTime1 is the onTime saved at sign-in, so the lookup finds the record created by
		// saveDatas. A null photo path means no photos were attached, and a plain form upload is
		// enough.
		if (str == null) {
			// 不上传照片
			Map<String, String> map = new HashMap<String, String>();
			map.put("onTime", getTime1);
			map.put("backTime", CommonTool.getNowDate());
			// companyName comes from the current input, while remarks come from the stored record.
			map.put("companyName", changeCompany_txt);
			map.put("remarks", cTab_registion.getRemarks());
			map.put("lat", String.valueOf(latitude));
			map.put("lng", String.valueOf(longitude));
			// method is set before the request so the reply is handled by the upload branch of
			// processSuccessResult.
			method = "upload";
			getServer("http://203.0.113.10:8080/ashx/Back_registion.ashx", map, "upload");
		} else {
			// 上传照片
			sendDatas();
		}
	}

	/**
	 * 发送数据
	 */
	private void sendDatas() {
		// 封装文件
		final Map<String, File> fileMap = new HashMap<String, File>();
		// 封装数据
		final Map<String, String> map = new HashMap<String, String>();
		// Every field here comes from the stored record except backTime, which is stamped with the
		// current time.
		map.put("photoTit", cTab_registion.getPhotoTit());
		map.put("companyName", cTab_registion.getCompanyName());
		map.put("onTime", cTab_registion.getOnTime());
		map.put(
				"backTime",
				CommonTool.getStringDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		map.put("remarks", cTab_registion.getRemarks());
		map.put("lat", cTab_registion.getLat());
		map.put("lng", cTab_registion.getLon());
		// 获取数据库中所有图片存储的路径
		String photoPath = cTab_registion.getPhotoPath();
		try {
			// Paths are kept as one comma-separated string. For "a.jpg,b.jpg" each path becomes a
			// map key, and paths whose file no longer exists are skipped, so the post can carry
			// fewer files than were recorded.
			if (photoPath != null && !photoPath.equals("")) {
				// 以逗号分隔的字符串转换为String数组
				String[] names = photoPath.split(",");
				for (String name : names) {
					File file = new File(name);
					if (file != null && file.exists()) {
						fileMap.put(name, file);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 显示等待对话框
		dialogFlag = true;
		showProgressDialog("upload", "");
		// The post runs off the main thread, and its outcome reaches the UI through the handler,
		// which was created with the activity on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String result = null;
					// method is set to "upload" here too, so a later processSuccessResult treats
					// the reply as an upload.
					method = "upload";
					result = HttpTool.post("http://203.0.113.10:8080/ashx/Back_registion.ashx", map,
							fileMap, "photoPath");
					// 判断返回参数
					if (result != null && !result.equals("")) {
						// 获取信息成功
						Message msg = handler.obtainMessage(0);
						msg.obj = result;
						msg.sendToTarget();
					} else {
						// 获取信息失败
						Message msg = handler.obtainMessage(DATA_FAIL);
						msg.sendToTarget();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A thrown exception is also reported as DATA_FAIL, so the progress dialog
					// still closes and the record is stored as failed.
					handler.obtainMessage(DATA_FAIL).sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * 保存签到数据
	 */
	private void saveDatas() {
		// This fills and stores the sign-in record. getTime1 becomes its key for the later
		// QueryByTime, so when the server time has not arrived yet the device clock is used
		// instead.
		cTab_registion.setUid(MyApplication.getInstance().getUserId_2());
		cTab_registion.setCompanyName(changeCompany_txt);
		cTab_registion.setRemarks(remark_txt);
		if (getTime1 == null) {
			getTime1 = CommonTool.getNowDate();
		}
		cTab_registion.setOnTime(getTime1);
		cTab_registion.setLat(String.valueOf(latitude));
		cTab_registion.setLon(String.valueOf(longitude));
		cRegistionDao.Insert(cTab_registion);
		// After this relabel, the next press takes the sign-out path, and late time replies no
		// longer overwrite getTime1.
		btn_seeShopRegist.setText("退出签到");
	}

	@Override
	protected void processSuccessResult(String result) {
		super.processSuccessResult(result);
		if (method.equals("getTime1")) {
			// A reply arriving after sign-in must not change the time the record was stored under.
			if (btn_seeShopRegist.getText().toString().equals("退出签到")) {
				return;
			}
			JSONObject object = CommonTool.parseFromJson(result);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			String msg = CommonTool.getJsonString(object, "Msg");
			if (isSuccess.equals("true")) {
				getTime1 = CommonTool.getJsonString(object, "getTime");
				// A successful reply with an empty getTime also falls back to the device clock.
				if (getTime1.equals("")) {
					getTime1 = CommonTool.getNowDate();
				}
			} else {
				// On failure getTime1 keeps its previous value, so saveDatas uses the device clock
				// if it is still null.
				showShortToast(msg);
			}
		} else if (method.equals("upload")) {
			// 获取返回参数
			JSONObject object = CommonTool.parseFromJson(result);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			String msg = CommonTool.getJsonString(object, "Msg");
			if (isSuccess.equals("true")) {
				// 上传成功，本地记录标记为成功
				cTab_registion.setIsSuccess("true");
				// The same record read back by serverDatas is inserted again with the flag true.
				// On failure below it is stored as false and the screen stays in sign-out mode, so
				// pressing the button again retries the upload.
				cRegistionDao.Insert(cTab_registion);
				showShortToast(msg);
				clear();
				finish();
			} else {
				// 上传失败
				cTab_registion.setIsSuccess("false");
				cRegistionDao.Insert(cTab_registion);
				showShortToast(msg);
				return;
			}
		}
	}

	/**
	 * Only the two text fields are reset; the record, the button label and getTime1 keep their
	 * values.
	 */
	private void clear() {
		// 清空换签信息
		ed_changeCompany.setText("");
		ed_remark.setText("");
	}

	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Only a fix with an address is used, and the client stops at the first one, so the
			// coordinates stay fixed from that moment on.
			if (location != null && location.hasAddr()) {
				locationClient.stop();
				// 纬度
				latitude = location.getLatitude();
				// 经度
				longitude = location.getLongitude();
			}
		}
	}
}
