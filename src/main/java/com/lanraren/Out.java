/*
 * Records one spending entry in a category chosen by the caller. onCreate reads the int "set" from
 * the intent extras into flag, uses it for the window title and wires up the save button. onClick
 * checks the amount text and then inserts a row through Database, with the category name picked by
 * the same flag and "outmoney" as the last argument. After a save both fields are cleared so
 * another entry can follow.
 */
package com.lanraren;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Tool.Database;

public class Out extends Activity implements View.OnClickListener{

	private Button button = null;
	private EditText etMoney = null;
	private EditText etDes = null;
	private TextView tv = null;
	/**
	 * Category code from the set extra, 1 to 8 as sent by MainUi's nine-tile grid; read again in
	 * onClick to pick the stored category name.
	 */
	private int flag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.childout);
		tv = findViewById(R.id.childTextViewzhimoney);
		tv.setText("消费金额");
		// Needs the intent to carry extras; a value outside 1 to 8 leaves the default title and,
		// in onClick, inserts nothing.
		flag = this.getIntent().getExtras().getInt("set");
		switch (flag) {
		case 1:
			this.setTitle("孩子消费");
			break;
		case 2:
			this.setTitle("上缴");
			break;
		case 3:
			this.setTitle("外出饮食");
			break;
		case 4:
			this.setTitle("游玩支出");
			break;
		case 5:
			this.setTitle("交通支出");
			break;
		case 6:
			this.setTitle("水电气费");
			break;
		case 7:
			this.setTitle("衣着支出");
			break;
		case 8:
			this.setTitle("生活支出");
			break;
		}
		this.findId();
	}

	private void findId() {
		button = findViewById(R.id.childButton01);
		// The activity handles its own clicks, and this button is the only view given it as
		// listener.
		button.setOnClickListener(this);
		etMoney = findViewById(R.id.childmoneyEditText01);
		etDes = findViewById(R.id.childdesEditText01);
	}

	@Override
	public void onClick(View v) {
		String money = etMoney.getText().toString();
		String des = etDes.getText().toString();
		// An empty amount is rejected before parsing; the description may be empty.
		if (money.equals("")) {
			Toast.makeText(this, getString(R.string.nomoney), Toast.LENGTH_LONG)
					.show();
		} else {
			try {
				// 校验金额是否为数字，否则抛出异常
				Float.valueOf(money);
				Database db = new Database(this);
				// The parsed float is discarded: the text exactly as typed, for example "12.5", is
				// what gets stored.
				switch (flag) {
				case 1:
					db.insert("孩子消费",money,des,"outmoney");
					break;
				case 2:
					db.insert("上缴",money,des,"outmoney");
					break;
				case 3:
					db.insert("外出饮食",money,des,"outmoney");
					break;
				case 4:
					db.insert("游玩支出",money,des,"outmoney");
					break;
				case 5:
					db.insert("交通支出",money,des,"outmoney");
					break;
				case 6:
					db.insert("水电气费",money,des,"outmoney");
					break;
				case 7:
					db.insert("衣着支出",money,des,"outmoney");
					break;
				case 8:
					db.insert("生活支出",money,des,"outmoney");
					break;
				}
				
				db.close();
				clearEt();
				Toast.makeText(this, getString(R.string.success), Toast.LENGTH_LONG)
						.show();
			}

			catch (Exception e) {
				// Any exception thrown in the try, from parsing or from the database, lands here;
				// only the amount field is cleared, so the description stays for a retry.
				etMoney.setText("");
				Toast.makeText(this, getString(R.string.errorfloat),
						Toast.LENGTH_LONG).show();

			}
		}

	}

	private void clearEt() {
		etMoney.setText("");
		etDes.setText("");
	}

}
