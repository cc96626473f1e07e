/*
 * Screen that records one income entry after checking that the amount parses as a number. The int
 * extra "set" from the launching intent picks the kind: 10 stores the row under the salary name
 * and 11 under the other-income name. Both are tagged "inmoney" so the income query finds them.
 * When no exception occurs both fields are cleared; otherwise only the amount is cleared.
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

public class AddIn extends Activity implements View.OnClickListener {

    private int flag;
    private Button button = null;
    private EditText etMoney = null;
    private EditText etDes = null;
    private TextView tv = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.addin);

        tv = this.findViewById(R.id.addinTextView01);

        // The launching intent must carry extras. getInt returns 0 for a missing "set" key, and 0
        // matches neither branch below.
        this.flag = this.getIntent().getExtras().getInt("set");

        if (this.flag == 10) {
            tv.setText("添加工资");
            this.setTitle("添加工资收入");
        }

        if (this.flag == 11) {
            tv.setText("添加其他收入");
            this.setTitle("添加其他收入");
        }


        this.findId();
    }

    //得到页面各个控件的ID
    private void findId() {
        button = this.findViewById(R.id.addinButton01);
        button.setOnClickListener(this);

        etMoney = this.findViewById(R.id.addinEditText01);
        etDes = this.findViewById(R.id.addinEditText02);
    }

    //button的监听事件
    public void onClick(View v) {

        String money = etMoney.getText().toString();
         String des = etDes.getText().toString();
        if (money.equals("")) {
            Toast.makeText(this, "收入不能为空", Toast.LENGTH_LONG).show();
        } else {
            try {
                // This call only validates: "12.5" passes, while "abc" throws
                // NumberFormatException and lands in the catch below before any database work.
                Float.valueOf(money);//这里如果有异常，就抛出                  
                //如果flag为10,那就是工资收入  
                Database db = new Database(this);
                if (flag == 10) {
                    db.insert("工资收入", money, des,"inmoney");
                }
                //如果flag为11,那就是其他收入  
                if (flag == 11) {
                    db.insert("其他收入", money, des,"inmoney");
                }
                db.close();
                this.clearEt();
                Toast.makeText(this, getString(R.string.success),
                        Toast.LENGTH_LONG).show();//如果我正常运行到这里，就提示成功                  
            } catch (Exception e) {
                // Any exception in the try ends here, including one from the database, and shows
                // the number-format message.
                etMoney.setText("");//清空内容                  
                Toast.makeText(this, getString(R.string.errorfloat),
                        Toast.LENGTH_LONG).show();//显示异常提示                  
            }

        }
    }

    //清空内容
    private void clearEt() {
        etMoney.setText("");

        etDes.setText("");

    }
}
