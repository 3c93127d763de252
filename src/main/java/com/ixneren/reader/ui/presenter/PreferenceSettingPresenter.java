/*
 * Backs the preference setting screen. It parses the asset booktype.json into BookSortInfoData
 * sections, marks the items whose ids the user already chose, and sends a chosen preference to the
 * server through BookApi. setUserHobbyIds changes the section it is given before passing it back
 * to the view.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.BookSortInfoData;
import com.ixneren.reader.model.SetPreferenceResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.PreferenceSettingContract;
import com.ixneren.reader.utils.FileUtils2;
import com.ixneren.reader.utils.RxHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：偏好设置
 */
public class PreferenceSettingPresenter
    extends RxPresenter<PreferenceSettingContract.View>
    implements PreferenceSettingContract.Presenter<PreferenceSettingContract.View> {
  private BookApi mBookApi;

  /**
   * This constructor is package-private, and the Dagger factory in the same package calls it.
   */
  @Inject
  PreferenceSettingPresenter(BookApi bookApi) {
    this.mBookApi = bookApi;
  }

  /**
   * 根据索引读取改板块的书籍的信息
   *
   * @param index
   */
  @Override
  public void getBookInfosFromJsonFile(int index) {
    // The file is read and parsed again on every call. index must be below the number of parsed
    // sections: with three sections, index 3 throws IndexOutOfBoundsException, and a parse error
    // can leave fewer sections.
    ArrayList<BookSortInfoData> datas =
        getDataFromJsonFile(FileUtils2.readJsonFromAssets("booktype.json"));

    mView.showBookInfos(datas.get(index));
  }

  /**
   * 读取选中的书籍的id
   *
   * @param typeData
   * @param ids
   */
  @Override
  public void setUserHobbyIds(BookSortInfoData typeData, String[] ids) {
    // Null or empty ids send typeData unchanged. Otherwise every item whose id matches one of ids
    // gets isSelected set to true, and flags already true are never cleared. Example: ids {"3",
    // "", "7"} over items 1, 3, 5, 7 selects items 3 and 7.
    if (ids == null || ids.length == 0) {
      mView.showWithHobbyIds(typeData);
    } else {
      for (String id : ids) {
        for (int i = 0; i < typeData.lists.size(); i++) {
          // Blank entries are skipped, but Integer.parseInt does not trim, so " 5" or any
          // non-numeric text throws NumberFormatException. With an empty item list nothing is
          // parsed.
          if (id.trim().equals("")) continue;

          if (Integer.parseInt(id) == typeData.lists.get(i).id) {
            typeData.lists.get(i).isSelected = true;
          }
        }
      }
      mView.showWithHobbyIds(typeData);
    }
  }

  @Override
  public void sendPreferRequest(int type, String id) {
    String token = ReaderApplication.getInstance().getToken();
    addSubscrebe(
        RxHelper.subscribeOnIoObserveMain(
            mBookApi.setUserHobby(token, type, id),
            new SampleProgressObserver<SetPreferenceResult>(mView) {
              @Override
              public void onNext(SetPreferenceResult setPreferenceResult) {
                // The server's result is not inspected; reaching onNext only tells the view the
                // send finished.
                mView.showSendPreferInfo();
              }
            }));
  }

  /**
   * 从json文件中读取信息
   *
   * @param obj
   * @return
   */
  private ArrayList<BookSortInfoData> getDataFromJsonFile(JSONObject obj) {
    // Expects a top-level "datas" array. Each entry holds type, height, width, type_id and a
    // "data" array of positioned items.
    ArrayList<BookSortInfoData> datas = new ArrayList<>();

    try {
      JSONArray array = obj.getJSONArray("datas");

      for (int i = 0; i < array.length(); i++) {
        BookSortInfoData sortInfo;
        JSONObject jsonObject;
        jsonObject = array.getJSONObject(i);
        sortInfo = new BookSortInfoData();
        sortInfo.type = jsonObject.getString("type");
        sortInfo.height = jsonObject.getInt("height");
        sortInfo.width = jsonObject.getInt("width");
        sortInfo.typeId = jsonObject.getInt("type_id");

        JSONArray array1 = jsonObject.getJSONArray("data");
        ArrayList<BookSortInfoData.Data> bookDatas = new ArrayList<>();

        for (int j = 0; j < array1.length(); j++) {
          BookSortInfoData.Data data = new BookSortInfoData.Data();
          JSONObject jsonObject1;
          jsonObject1 = array1.getJSONObject(j);
          data.posId = jsonObject1.getInt("pos_id");
          data.id = jsonObject1.getInt("id");
          data.centerX = jsonObject1.getInt("centerX");
          data.centerY = jsonObject1.getInt("centerY");
          data.radius = jsonObject1.getInt("radius");
          data.typeName = jsonObject1.getString("typename");
          data.image = jsonObject1.getString("image");
          data.typenameen = jsonObject1.getString("typenameen");
          bookDatas.add(data);
        }
        // A section is added only after all its items parse, so on JSONException the section being
        // read is dropped and only the earlier ones are returned.
        sortInfo.lists.addAll(bookDatas);
        datas.add(sortInfo);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return datas;
  }
}
