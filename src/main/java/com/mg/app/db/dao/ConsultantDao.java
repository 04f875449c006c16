/*
 * Room queries over the AIConsultant table. One query returns every row as a Consultant entity.
 * The other two project five columns and return at most a given number of rows, oldest time first,
 * chosen either by type or by consultantID. The nested bridge class takes a bit mask alongside the
 * count and falls back to a limit of 10, then forwards straight to those two DAO methods.
 */
package com.mg.app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.mg.aibkzj.db.Consultant;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface ConsultantDao extends BaseDao<Consultant>{

    /**
     * 查询全部数据
     */
    @NotNull
    @Query("select * from AIConsultant")
    List<Consultant> queryAllConsultants();

    /**
     * 根据type查询结果
     * 默认queryQuantity=10
     */
    @NotNull
    @Query("select consultantID, type, describes, ask, answer from AIConsultant where type = :type  order by time asc limit :queryQuantity")
    List<HistoryRecordBean.ConsultantRow> queryAskAndAnswer(@NotNull String type, int queryQuantity);
    /**
     * 根据id查询结果
     * 默认queryQuantity=10
     */
    @NotNull
    @Query("select consultantID, type, describes, ask, answer from AIConsultant where consultantID = :consultantID  order by time asc limit :queryQuantity")
    List<HistoryRecordBean.ConsultantRow> queryConsultantById(int consultantID, int queryQuantity);


    // Bridges for Kotlin default arguments; bit 2 of the mask selects the default queryQuantity
    public static final class DefaultImpls {
        /**
         * With mask 2 and queryQuantity 5 the query runs with a limit of 10, and with mask 0 it
         * keeps 5. A non-null handler always throws before any query runs.
         */
        public static List queryAskAndAnswer(ConsultantDao dao, String type, int queryQuantity, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryAskAndAnswer");
            } else {
                if ((mask & 2) != 0) {
                    queryQuantity = 10;
                }

                return dao.queryAskAndAnswer(type, queryQuantity);
            }
        }

        public static List queryConsultantById(ConsultantDao dao, int consultantID, int queryQuantity, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryAskAndAnswer");
            } else {
                // Same rule as the bridge above: mask 3 has bit 2 set, so the limit becomes 10
                // whatever count was passed.
                if ((mask & 2) != 0) {
                    queryQuantity = 10;
                }

                return dao.queryConsultantById(consultantID, queryQuantity);
            }
        }
    }
}
