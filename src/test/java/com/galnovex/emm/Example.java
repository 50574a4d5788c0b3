/*
 * Runs the library end to end the way a host app would. It uses the application singleton's string
 * cache, saves and lists rows through the app DAO, loads a copied image into the bitmap cache, and
 * paints a bordered background into a bitmap. It prints what it sees instead of asserting.
 */
package com.galnovex.emm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.galnovex.emm.core.YYApplication;
import com.galnovex.emm.database.AppDBDaoImpl;
import com.galnovex.emm.datamodel.AppDataInfo;
import com.galnovex.emm.util.XDrawable;
import com.galnovex.emm.util.image.CacheManager;
import com.galnovex.emm.util.image.YYBitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The library used as an app uses it, on Robolectric: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {

    @Test
    public void run() throws Exception {
        // getInstance returns the application Robolectric created from the manifest, so no Context
        // has to be built by hand.
        YYApplication app = YYApplication.getInstance();
        System.out.println("application: " + app.getClass().getName());

        app.setValue(YYApplication.EMM_HOST, "emm.example.com");
        System.out.println("cached emm_host: " + app.getValue(YYApplication.EMM_HOST));

        AppDBDaoImpl dao = new AppDBDaoImpl(app);
        for (String name : new String[] {"Mail", "Docs"}) {
            AppDataInfo info = new AppDataInfo();
            info.appid = name.toLowerCase();
            info.appname = name;
            dao.insert(info);
        }
        for (AppDataInfo info : dao.findAll()) {
            System.out.println("saved app: " + info.appid + " " + info.appname);
        }

        File file = new File(app.getFilesDir(), "logo.png");
        try (InputStream in = app.getAssets().open("sample.png");
                FileOutputStream out = new FileOutputStream(file)) {
            out.write(in.readAllBytes());
        }
        CacheManager.putBitmap(app, "logo", YYBitmapUtil.getBitmap(app, "file://logo.png"));
        Bitmap logo = CacheManager.getBitmap(app, "logo");
        System.out.println("cached bitmap: " + logo.getWidth() + "x" + logo.getHeight());

        XDrawable background = new XDrawable();
        background.setBackgroundColor(Color.WHITE);
        background.setBottom_width(2);
        background.setBottom_color(Color.BLUE);
        Bitmap canvas = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        background.draw(new Canvas(canvas));
        // With a 2-pixel bottom border on a 10-pixel-high bitmap, row 9 lies in the blue band and
        // row 4 in the white fill.
        System.out.printf("drawn: centre #%08x, bottom #%08x%n", canvas.getPixel(10, 4),
                canvas.getPixel(10, 9));
    }
}
