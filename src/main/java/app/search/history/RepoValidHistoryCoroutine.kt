/*
 * Builds a cold flow that gets the DAO's valid-history flow and re-emits each of its lists, mapped
 * to SearchHistoryDisplayEntity.
 */
package app.search.history

import ajl.com.domain.entities.SearchHistoryDisplayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

internal fun SearchRepository.repoValidHistory(): Flow<List<SearchHistoryDisplayEntity>> =
    flow {

        coroutineScope {
            // Only the call that returns the DAO flow runs on IO. Collecting it below runs in the
            // context of the flow's collector.
            val usersFromDb = async(Dispatchers.IO) {
                searchHistoryDao.getValidSearchHistoryCoroutine()
            }.await()

            // Each database emission produces exactly one mapped list. This flow completes only
            // when the DAO flow completes.
            usersFromDb.collect { users ->
                val list = users.map {
                    SearchHistoryDisplayEntity(
                        it._id,
                        it.resultNo,
                        it.keyword,
                        it.dateInMillis
                    )
                }

                emit(list)

            }

        }
    }
