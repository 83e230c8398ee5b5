/*
 * Lists earlier search queries stored in searches.txt in the app's files directory and hands one
 * back to the calling activity. Tapping an entry finishes with RESULT_OK and the query in the
 * "search_request" extra, while the cancel button finishes with resultCancelled. The options menu
 * deletes the whole history after a confirmation dialog; on success it also finishes with
 * resultCancelled instead of emptying the list in place. The file is read once in onCreate, so the
 * adapter shows it as it was when the screen opened.
 */
package net.oblelia.simplewallpapers.ui.search

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import net.oblelia.simplewallpapers.R
import unnamed.AlertShowListener
import unnamed.CancelListener
import java.io.File

/**
 * Это активити выводит историю поисковых запросов
 * и позволяет пользователю из нее выбрать или удалить список
 */
class RecentSearchesActivity : AppCompatActivity() {

    lateinit var sharedPreferences : SharedPreferences;
    lateinit var adapter: ArrayAdapter<String>;
    /**
     * Read once in onCreate and used only to choose the theme there.
     */
    private var darkTheme: Boolean = false;

    /**
     * Its value 0 equals Activity.RESULT_CANCELED, so a caller testing for the standard cancel
     * code treats this result the same way.
     */
    companion object{const val resultCancelled = 0};

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);

        darkTheme = sharedPreferences
                .getBoolean("dark_theme", true);

        // Must come before setContentView so the layout is inflated with this style.
        setTheme(if (darkTheme)
                R.style.AppTheme_DARK else R.style.AppTheme);

        setContentView(R.layout.activity_searches);

        val tlbr = findViewById<Toolbar>(R.id.toolbar2)
        setSupportActionBar(tlbr)

        val lvSearch = findViewById<ListView>(R.id.lvSearchesList);
        // With no choice mode, taps do not leave a row checked; they only fire the item click
        // listener below.
        lvSearch.choiceMode = ListView.CHOICE_MODE_NONE;

        // The history file keeps entries joined with ";;" and begins with that separator, so the
        // first split part is always empty and is dropped. For example, ";;cats;;sea" becomes
        // [cats, sea]. A missing file reads as an empty history.
        adapter = ArrayAdapter<String>(
                this,
                android.R.layout.simple_list_item_1,
                File(filesDir, "searches.txt").takeIf { it.exists() }
                        ?.readText().orEmpty().split(";;").drop(1).toMutableList()
        );

        // Готовим список
        val list = findViewById<ListView>(R.id.lvSearchesList);
        // The list view's own adapter is also what getItemAtPosition reads from in the click
        // handler.
        list.adapter = adapter;


        // Кнопка отмены (возврат к основной активити)
        val btn = findViewById<Button>(R.id.btnCancelSeaches);
        btn.setOnClickListener(object : View.OnClickListener
                                            {
            override fun onClick(view: View) {

                // No result intent is set, so the caller receives a null data intent with this
                // code.
                setResult(resultCancelled);

                finish();
            }
        })


        // Если юзер кликнул по элементу списка
        findViewById<ListView>(R.id.lvSearchesList)
                .setOnItemClickListener(object : AdapterView.OnItemClickListener {

                    // i is the tapped row's position, and since the adapter only holds strings
                    // split from the file, the cast to String holds.
                    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        // отдаем то значение, по которому кликнул пользователь.
                        val selected = findViewById<ListView>(R.id.lvSearchesList)
                                .getItemAtPosition(i)
                                as String

                        val intent = Intent();

                        intent.putExtra("search_request", selected);
                        setResult(Activity.RESULT_OK, intent);

                        finish();
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.mnu_delete_searches -> {
                // Спросим пользователя: удалить ли?
                val quMessage = getString(R.string.delete_all_history);
                val deleteMessage = getString(R.string.do_delete_history)
                val builder = AlertDialog.Builder(this);
                builder.setTitle(quMessage);
                builder.setMessage(deleteMessage);
                builder.setNegativeButton(android.R.string.cancel, CancelListener)
                // The OK handler touches only the file; the adapter keeps its entries, which is
                // why the screen is closed afterwards.
                builder.setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener()
                {
                    _: DialogInterface, _: Int ->
                    val myFile = File(filesDir,
                            "searches.txt");
                    // If the file does not exist, for example when no search was ever saved, OK
                    // shows the error toast and the activity stays open.
                    if (myFile.exists()){
                        myFile.delete();
                        // надо поставить крестик - чтобы принудительно вернутся.
                        setResult(RecentSearchesActivity.resultCancelled);
                        finish();
                    } else {
                        Toast.makeText(this@RecentSearchesActivity,
                                getString(R.string.error_while_deleting),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
                )

                val dialog: AlertDialog = builder.create();
                // The show listener is attached before show() so that it runs when the dialog
                // first appears.
                dialog.setOnShowListener(AlertShowListener(this, dialog));
                // show it
                dialog.show();
            }

            android.R.id.home -> {
                onBackPressed()

            }
            else -> {
            }
        }
        // Every branch, including the handled delete and home items, ends up returning the
        // superclass result.
        return super.onOptionsItemSelected(item);
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater;
        // Adds the delete-history item handled in onOptionsItemSelected; returning true makes the
        // menu visible.
        inflater.inflate(R.menu.menu_searches, menu);

        return true
    }
}
