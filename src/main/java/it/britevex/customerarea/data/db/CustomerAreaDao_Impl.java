/*
 * Maps two local tables, GenericSupplies and SaleDocuments, to the GenericSupply and SaleDocument
 * models with Room, and exposes each query as a suspending call that takes a Continuation and
 * returns through CoroutinesRoom. Writes go through two insertion adapters and five shared
 * statements, all built once in the constructor and bound to the same RoomDatabase. Every write
 * runs inside its own transaction and returns its pooled statement afterwards. Reads bind a pooled
 * RoomSQLiteQuery, walk the Cursor row by row and rebuild model objects. Booleans travel as 1/0
 * integers, and a SaleDocument's Billing is spread over four columns.
 */
package it.britevex.customerarea.data.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.britevex.customerarea.data.model.Billing;
import it.britevex.customerarea.data.model.GenericSupply;
import it.britevex.customerarea.data.model.SaleDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each public method returns the suspension result of CoroutinesRoom.execute, so callers see
 * Object here and the real value arrives through the Continuation.
 */
@SuppressWarnings("unchecked")
public final class CustomerAreaDao_Impl implements CustomerAreaDao {
  /**
   * Single database handle shared by every adapter, statement, transaction and cursor in this
   * class.
   */
  private final RoomDatabase __db;

  /**
   * Writes one GenericSupply per row; it also serves insertSupplies so that the new row ids can be
   * returned.
   */
  private final EntityInsertionAdapter<GenericSupply> __insertionAdapterOfGenericSupply;

  /**
   * Writes SaleDocument rows, including the four flattened Billing columns.
   */
  private final EntityInsertionAdapter<SaleDocument> __insertionAdapterOfSaleDocument;

  /**
   * Reusable compiled UPDATE that renames a supply; callers must acquire it, bind it and release
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGenericSupply;

  /**
   * The two table-wide deletes below take no arguments, so acquiring them needs no binding step.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSupplies;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSaleDocuments;

  /**
   * The per-customer deletes bind one argument, the customer code, at index 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSuppliesForCostumer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSaleDocumentsForCostumer;

  /**
   * Only wires up the adapters and statements; their SQL comes from createQuery when a statement
   * is first acquired, so nothing is compiled here.
   */
  public CustomerAreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenericSupply = new EntityInsertionAdapter<GenericSupply>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match the bind indices 1 to 7 below. With OR REPLACE, a row that
        // clashes on a unique key is deleted and this one is written in its place, so re-inserting
        // a supply overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `GenericSupplies` (`alias`,`address`,`greenOption`,`offerName`,`number`,`customerCode`,`serviceType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GenericSupply value) {
        // Every nullable String column follows this pattern: a Java null becomes SQL NULL, not the
        // text "null".
        if (value.getAlias() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlias());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        // Boolean greenOption is stored as an integer: true gives 1, false gives 0, and null stays
        // NULL, so the column keeps three states.
        final Integer _tmp;
        if (value.getGreenOption() == null) {
          _tmp = null;
        } else {
          _tmp = value.getGreenOption() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getOfferName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOfferName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumber());
        }
        if (value.getCustomerCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerCode());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(7);
        } else {
          // serviceType is an Integer widened to long for binding; a null was already sent as NULL
          // above.
          stmt.bindLong(7, value.getServiceType());
        }
      }
    };
    this.__insertionAdapterOfSaleDocument = new EntityInsertionAdapter<SaleDocument>(__db) {
      @Override
      public String createQuery() {
        // The 22 columns here line up with bind indices 1 to 22. nullif(?, 0) stores an id of 0 as
        // NULL instead of 0; for example id 0 is written as NULL while id 7 is written as 7.
        return "INSERT OR REPLACE INTO `SaleDocuments` (`number`,`id`,`normalizedNumber`,`serviceType`,`localizedServiceType`,`customerCode`,`type`,`localizedType`,`date`,`dueDate`,`startDate`,`endDate`,`amount`,`consumption`,`unitOfMeasure`,`paymentStatus`,`localizedPaymentStatus`,`paid`,`address`,`postalCode`,`city`,`province`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaleDocument value) {
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNumber());
        }
        // id is bound without a null check because it is a primitive long, so a value always
        // reaches nullif.
        stmt.bindLong(2, value.getId());
        if (value.getNormalizedNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNormalizedNumber());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getServiceType());
        }
        if (value.getLocalizedServiceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalizedServiceType());
        }
        if (value.getCustomerCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getType());
        }
        if (value.getLocalizedType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalizedType());
        }
        if (value.getDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDate());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDueDate());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEndDate());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(13);
        } else {
          // amount and consumption are Doubles bound as REAL; a null one stays NULL rather than
          // 0.0.
          stmt.bindDouble(13, value.getAmount());
        }
        if (value.getConsumption() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getConsumption());
        }
        if (value.getUnitOfMeasure() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnitOfMeasure());
        }
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getPaymentStatus());
        }
        if (value.getLocalizedPaymentStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocalizedPaymentStatus());
        }
        final Integer _tmp;
        if (value.getPaid() == null) {
          _tmp = null;
        } else {
          // paid uses the same 1/0/NULL encoding as greenOption.
          _tmp = value.getPaid() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        // Billing has no table of its own; its four fields are stored directly in columns 19 to 22
        // of the sale document row.
        final Billing _tmpBilling = value.getBilling();
        if (_tmpBilling != null) {
          if (_tmpBilling.getAddress() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpBilling.getAddress());
          }
          if (_tmpBilling.getPostalCode() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpBilling.getPostalCode());
          }
          if (_tmpBilling.getCity() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpBilling.getCity());
          }
          if (_tmpBilling.getProvince() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpBilling.getProvince());
          }
        } else {
          // A missing Billing is written as four NULLs. On read, four NULLs yield a null Billing,
          // so a Billing whose fields are all null reads back as null, not as an empty object.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    this.__preparedStmtOfUpdateGenericSupply = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so Genericsupplies names the same
        // table as GenericSupplies. The first placeholder is the new alias and the second the
        // supply number.
        final String _query = "UPDATE Genericsupplies SET alias=? WHERE number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSupplies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every supply row, whatever its customer.
        final String _query = "DELETE FROM GenericSupplies";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSaleDocuments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SaleDocuments";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSuppliesForCostumer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null customerCode binds NULL, and customerCode = NULL is never true in SQL, so that
        // call removes nothing.
        final String _query = "DELETE FROM GenericSupplies WHERE customerCode= ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSaleDocumentsForCostumer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SaleDocuments WHERE customerCode= ? ";
        return _query;
      }
    };
  }

  /**
   * Inserts all supplies in one transaction and returns one row id per input item, in list order.
   * An empty list inserts nothing and returns an empty list.
   */
  @Override
  public Object insertSupplies(final List<GenericSupply> supplies,
      final Continuation<? super List<Long>> $completion) {
    // The true flag asks Room to run the block as a write on its transaction dispatcher; the
    // explicit transaction inside makes the batch all-or-nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // If any row fails, the exception skips setTransactionSuccessful, and endTransaction in
          // finally rolls back the rows already written.
          List<Long> _result = __insertionAdapterOfGenericSupply.insertAndReturnIdsList(supplies);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same all-or-nothing batch as insertSupplies, but the row ids are discarded and only Unit is
   * returned.
   */
  @Override
  public Object insertSaleDocuments(final List<SaleDocument> saleDocuments,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSaleDocument.insert(saleDocuments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets the alias of the supply with the given number to newName. The argument order is reversed
   * in the SQL, so newName binds to index 1 and number to index 2. A null number matches no row.
   */
  @Override
  public Object updateGenericSupply(final String number, final String newName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands back the shared compiled statement, or a fresh one if it is already in
        // use; it must be released in the finally below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGenericSupply.acquire();
        int _argIndex = 1;
        if (newName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newName);
        }
        _argIndex = 2;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, number);
        }
        // Arguments are bound before the transaction opens; only the execution is covered by the
        // transaction.
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so renaming a number that does not exist completes
          // silently.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the statement is returned even when execution
          // throws.
          __preparedStmtOfUpdateGenericSupply.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Clears the whole supplies table in one transaction; sale documents are left untouched.
   */
  @Override
  public Object deleteSupplies(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSupplies.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSupplies.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Clears the whole sale documents table; supplies are left untouched.
   */
  @Override
  public Object deleteSaleDocuments(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSaleDocuments.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSaleDocuments.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes only that customer's supplies; the binding happens before the transaction, and a null
   * code deletes nothing because NULL never compares equal.
   */
  @Override
  public Object deleteSuppliesForCostumer(final String customerCode,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSuppliesForCostumer.acquire();
        int _argIndex = 1;
        if (customerCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSuppliesForCostumer.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Mirror of deleteSuppliesForCostumer for the SaleDocuments table, with the same NULL behaviour.
   */
  @Override
  public Object deleteSaleDocumentsForCostumer(final String customerCode,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSaleDocumentsForCostumer.acquire();
        int _argIndex = 1;
        if (customerCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSaleDocumentsForCostumer.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Reads every supply row into a new list, in whatever order SQLite returns them, because the
   * query has no ORDER BY.
   */
  @Override
  public Object getAllSupplies(
      final Continuation<? super List<GenericSupply>> $completion) {
    final String _sql = "SELECT * FROM GenericSupplies";
    // The pooled query is acquired before suspending and released inside the block's finally once
    // the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means a plain read with no transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<GenericSupply>>() {
      @Override
      public List<GenericSupply> call() throws Exception {
        // The query runs without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once, before the loop; a missing column throws
          // immediately instead of yielding wrong values.
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfGreenOption = CursorUtil.getColumnIndexOrThrow(_cursor, "greenOption");
          final int _cursorIndexOfOfferName = CursorUtil.getColumnIndexOrThrow(_cursor, "offerName");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          // Presized to the row count so the list does not grow while rows are added.
          final List<GenericSupply> _result = new ArrayList<GenericSupply>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GenericSupply _item;
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Boolean _tmpGreenOption;
            final Integer _tmp;
            // isNull is tested first so a NULL greenOption stays null instead of reading as 0. Any
            // non-zero value counts as true, so a stored 2 reads back as true.
            if (_cursor.isNull(_cursorIndexOfGreenOption)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGreenOption);
            }
            if (_tmp == null) {
              _tmpGreenOption = null;
            } else {
              _tmpGreenOption = _tmp != 0;
            }
            final String _tmpOfferName;
            _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName);
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            final String _tmpCustomerCode;
            _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
            final Integer _tmpServiceType;
            // Same NULL guard for serviceType, keeping null distinct from 0.
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getInt(_cursorIndexOfServiceType);
            }
            // Constructor arguments follow the GenericSupply field order, which matches the column
            // order used for inserts.
            _item = new GenericSupply(_tmpAlias,_tmpAddress,_tmpGreenOption,_tmpOfferName,_tmpNumber,_tmpCustomerCode,_tmpServiceType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query is returned to the pool even if reading a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same row mapping as getAllSupplies, restricted to one customer.
   */
  @Override
  public Object getAllSuppliesByCustomerCode(final String customerCode,
      final Continuation<? super List<GenericSupply>> $completion) {
    // Same table as GenericSupplies; SQLite ignores the case difference.
    final String _sql = "SELECT * FROM Genericsupplies WHERE customerCode= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customerCode binds NULL, so the query returns an empty list instead of failing.
    if (customerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerCode);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<GenericSupply>>() {
      @Override
      public List<GenericSupply> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfGreenOption = CursorUtil.getColumnIndexOrThrow(_cursor, "greenOption");
          final int _cursorIndexOfOfferName = CursorUtil.getColumnIndexOrThrow(_cursor, "offerName");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final List<GenericSupply> _result = new ArrayList<GenericSupply>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GenericSupply _item;
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Boolean _tmpGreenOption;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfGreenOption)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGreenOption);
            }
            if (_tmp == null) {
              _tmpGreenOption = null;
            } else {
              _tmpGreenOption = _tmp != 0;
            }
            final String _tmpOfferName;
            _tmpOfferName = _cursor.getString(_cursorIndexOfOfferName);
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            final String _tmpCustomerCode;
            _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
            final Integer _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getInt(_cursorIndexOfServiceType);
            }
            _item = new GenericSupply(_tmpAlias,_tmpAddress,_tmpGreenOption,_tmpOfferName,_tmpNumber,_tmpCustomerCode,_tmpServiceType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every sale document sorted by id in ascending order; rows with a NULL id, if any, sort
   * first in SQLite.
   */
  @Override
  public Object getAllSaleDocuments(
      final Continuation<? super List<SaleDocument>> $completion) {
    final String _sql = "SELECT * FROM SaleDocuments ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<SaleDocument>>() {
      @Override
      public List<SaleDocument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfLocalizedServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedServiceType");
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocalizedType = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedType");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption");
          final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unitOfMeasure");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfLocalizedPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedPaymentStatus");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          // Each row is decoded with the same NULL guards as the insert uses on the way in, so a
          // value that is null on write reads back as null.
          final List<SaleDocument> _result = new ArrayList<SaleDocument>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SaleDocument _item;
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            final long _tmpId;
            // id is read as a primitive, so a NULL id comes back as whatever getLong gives for
            // NULL rather than as null.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNormalizedNumber;
            _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
            final Integer _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getInt(_cursorIndexOfServiceType);
            }
            final String _tmpLocalizedServiceType;
            _tmpLocalizedServiceType = _cursor.getString(_cursorIndexOfLocalizedServiceType);
            final String _tmpCustomerCode;
            _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpLocalizedType;
            _tmpLocalizedType = _cursor.getString(_cursorIndexOfLocalizedType);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDueDate;
            _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final Double _tmpAmount;
            // amount and consumption are NULL-checked so a missing value stays null instead of
            // becoming 0.0.
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            final Double _tmpConsumption;
            if (_cursor.isNull(_cursorIndexOfConsumption)) {
              _tmpConsumption = null;
            } else {
              _tmpConsumption = _cursor.getDouble(_cursorIndexOfConsumption);
            }
            final String _tmpUnitOfMeasure;
            _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
            final Integer _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
            }
            final String _tmpLocalizedPaymentStatus;
            _tmpLocalizedPaymentStatus = _cursor.getString(_cursorIndexOfLocalizedPaymentStatus);
            final Boolean _tmpPaid;
            final Integer _tmp;
            // paid is decoded like greenOption: NULL gives null, 0 gives false, anything else
            // gives true.
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPaid);
            }
            if (_tmp == null) {
              _tmpPaid = null;
            } else {
              _tmpPaid = _tmp != 0;
            }
            final Billing _tmpBilling;
            // The Billing is rebuilt only if at least one of its four columns holds a value; all
            // four NULL means the document had no Billing.
            if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfProvince)) {
              _tmpBilling = null;
            } else {
              // With even one column set, for example only city, a Billing is created and the
              // other three fields are set to null.
              _tmpBilling = new Billing();
              _tmpBilling.setAddress(_cursor.getString(_cursorIndexOfAddress));
              _tmpBilling.setPostalCode(_cursor.getString(_cursorIndexOfPostalCode));
              _tmpBilling.setCity(_cursor.getString(_cursorIndexOfCity));
              _tmpBilling.setProvince(_cursor.getString(_cursorIndexOfProvince));
            }
            // The constructor takes Billing between endDate and amount, which is not the column
            // order, so arguments are placed by field position rather than column position.
            _item = new SaleDocument(_tmpNumber,_tmpId,_tmpNormalizedNumber,_tmpServiceType,_tmpLocalizedServiceType,_tmpCustomerCode,_tmpType,_tmpLocalizedType,_tmpDate,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpBilling,_tmpAmount,_tmpConsumption,_tmpUnitOfMeasure,_tmpPaymentStatus,_tmpLocalizedPaymentStatus,_tmpPaid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
