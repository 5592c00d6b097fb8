/*
 * Gson model for a demo-request reply: two top-level strings and a Result with two lists, a flat
 * download priority list and a nested schedule tree. The tree runs schedule, sub-schedule, time
 * window, playlist, design, and each lower level repeats its parents' ids, such as schedule_id and
 * sub_schedule_id. An item can therefore be matched to its owners without walking back up. No
 * setters or constructors are declared, so values come only from deserialization and are read
 * through getters. A missing key leaves a String or List null and an int 0.
 */
package com.drasafen.screen.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response model for a demo request. Each field is filled from the JSON key named in its SerializedName
 * annotation, so renaming a field is harmless but changing an annotation string breaks the
 * mapping.
 */
public class TryDemoResponse {
	
	/**
	 * Kept as the raw text sent; nothing here checks it against known values, so callers decide
	 * what counts as success.
	 */
	@SerializedName("STATUS")
	private String status;
	@SerializedName("MESSAGE")
	private String message;
	/**
	 * Null when RESULT is absent or JSON null, so callers must check before reading either list.
	 */
	@SerializedName("RESULT")
	private Result result;

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public Result getResult() {
		return result;
	}

	/**
	 * Package-private, like every nested type here, so only code in this package can name the
	 * type, although the public getter returns it.
	 */
	static class Result {
		/**
		 * Gson keeps the JSON array order, so any priority ordering depends on how the sender
		 * ordered the array or on a later sort by the caller.
		 */
		@SerializedName("download_priority_list")
		private List<DownloadPriorityListItem> downloadPriorityList;
		@SerializedName("schedule_detail")
		private List<ScheduleDetailItem> scheduleDetail;

		public List<DownloadPriorityListItem> getDownloadPriorityList() {
			return downloadPriorityList;
		}

		public List<ScheduleDetailItem> getScheduleDetail() {
			return scheduleDetail;
		}

		/**
		 * One schedule and the sub-schedules under it; its id is repeated in each child level.
		 */
		static class ScheduleDetailItem {
			@SerializedName("schedule_id")
			private String scheduleId;
			@SerializedName("schedule_name")
			private String scheduleName;
			@SerializedName("schedule_description")
			private String scheduleDescription;

			@SerializedName("sub_schedule_list")
			private List<SubScheduleListItem> subScheduleList;

			public String getScheduleDescription() {
				return scheduleDescription;
			}

			public String getScheduleId() {
				return scheduleId;
			}

			public String getScheduleName() {
				return scheduleName;
			}

			public List<SubScheduleListItem> getSubScheduleList() {
				return subScheduleList;
			}

			/**
			 * The dates, the priority and the flag are all plain strings; nothing here parses
			 * them, so any comparison is left to the caller.
			 */
			static class SubScheduleListItem {
				@SerializedName("schedule_type_name")
				private String scheduleTypeName;
				@SerializedName("effective_from")
				private String effectiveFrom;
				@SerializedName("master_schedule_type_id")
				private String masterScheduleTypeId;
				@SerializedName("description")
				private String description;
				/**
				 * The key string has to match the sender's key character for character, or the
				 * field stays null. The value is text, not a boolean.
				 */
				@SerializedName("is_effective_till_date_foreaver")
				private String isEffectiveTillDateForeaver;
				@SerializedName("effective_till")
				private String effectiveTill;
				@SerializedName("sub_schedule_name")
				private String subScheduleName;
				@SerializedName("sub_schedule_id")
				private String subScheduleId;
				@SerializedName("event_priority")
				private String eventPriority;

				/**
				 * Copies the parent schedule's id, so a detached sub-schedule still knows its
				 * owner.
				 */
				@SerializedName("schedule_id")
				private String scheduleId;

				@SerializedName("schedule_time")
				private List<ScheduleTimeItem> scheduleTime;

				public String getDescription() {
					return description;
				}

				public String getEffectiveFrom() {
					return effectiveFrom;
				}

				public String getEffectiveTill() {
					return effectiveTill;
				}

				public String getEventPriority() {
					return eventPriority;
				}

				public String getIsEffectiveTillDateForeaver() {
					return isEffectiveTillDateForeaver;
				}

				public String getMasterScheduleTypeId() {
					return masterScheduleTypeId;
				}

				public String getScheduleId() {
					return scheduleId;
				}

				public List<ScheduleTimeItem> getScheduleTime() {
					return scheduleTime;
				}

				public String getScheduleTypeName() {
					return scheduleTypeName;
				}

				public String getSubScheduleId() {
					return subScheduleId;
				}

				public String getSubScheduleName() {
					return subScheduleName;
				}

				/**
				 * A play window with from_time, to_time and days as unparsed strings, holding the
				 * playlists for that window.
				 */
				static class ScheduleTimeItem {
					@SerializedName("to_time")
					private String toTime;
					@SerializedName("days")
					private String days;
					@SerializedName("from_time")
					private String fromTime;
					@SerializedName("schedule_id")
					private String scheduleId;
					@SerializedName("sub_schedule_id")
					private String subScheduleId;
					@SerializedName("schedule_play_time_id")
					private String schedulePlayTimeId;

					@SerializedName("playlist")
					private List<PlaylistItem> playlist;

					public String getDays() {
						return days;
					}

					public String getFromTime() {
						return fromTime;
					}

					public List<PlaylistItem> getPlaylist() {
						return playlist;
					}

					public String getScheduleId() {
						return scheduleId;
					}

					public String getSchedulePlayTimeId() {
						return schedulePlayTimeId;
					}

					public String getSubScheduleId() {
						return subScheduleId;
					}

					public String getToTime() {
						return toTime;
					}

					/**
					 * A playlist inside a time window. It carries schedule, sub-schedule and
					 * play-time ids so each playlist maps back to its window.
					 */
					static class PlaylistItem {
						@SerializedName("playlist_id")
						private String playlistId;
						@SerializedName("playlist_description")
						private String playlistDescription;
						@SerializedName("playlist_name")
						private String playlistName;
						@SerializedName("playlist_interval_time")
						private String playlistIntervalTime;
						/**
						 * An int, so a missing key reads as 0 and can't be told apart from a real
						 * sequence of 0.
						 */
						@SerializedName("sequence")
						private int sequence;
						@SerializedName("schedule_id")
						private String scheduleId;
						@SerializedName("sub_schedule_id")
						private String subScheduleId;
						@SerializedName("schedule_play_time_id")
						private String schedulePlayTimeId;

						@SerializedName("design_list")
						private List<DesignListItem> designList;

						public List<DesignListItem> getDesignList() {
							return designList;
						}

						public String getPlaylistDescription() {
							return playlistDescription;
						}

						public String getPlaylistId() {
							return playlistId;
						}

						public String getPlaylistIntervalTime() {
							return playlistIntervalTime;
						}

						public String getPlaylistName() {
							return playlistName;
						}

						public String getScheduleId() {
							return scheduleId;
						}

						public String getSchedulePlayTimeId() {
							return schedulePlayTimeId;
						}

						public int getSequence() {
							return sequence;
						}

						public String getSubScheduleId() {
							return subScheduleId;
						}

						/**
						 * One design in a playlist. Its type and background-media flag are strings
						 * here, unlike the int design type in the db models.
						 */
						static class DesignListItem {
							@SerializedName("design_id")
							private String designId;
							@SerializedName("uploaded_html")
							private String uploadedHtml;
							@SerializedName("playlist_id")
							private String playlistId;
							@SerializedName("design_name")
							private String designName;
							@SerializedName("design_description")
							private String designDescription;
							@SerializedName("is_background_media")
							private String isBackgroundMedia;
							@SerializedName("interval_time")
							private String intervalTime;
							@SerializedName("design_type")
							private String designType;
							@SerializedName("sub_schedule_id")
							private String subScheduleId;
							@SerializedName("schedule_id")
							private String scheduleId;

							/**
							 * Typed as Object, so Gson builds generic values: maps for JSON
							 * objects and Double for numbers. Callers must cast or convert each
							 * element.
							 */
							@SerializedName("slideshow_list")
							private List<Object> slideshowList;

							public String getDesignDescription() {
								return designDescription;
							}

							public String getDesignId() {
								return designId;
							}

							public String getDesignName() {
								return designName;
							}

							public String getDesignType() {
								return designType;
							}

							public String getIntervalTime() {
								return intervalTime;
							}

							public String getIsBackgroundMedia() {
								return isBackgroundMedia;
							}

							public String getPlaylistId() {
								return playlistId;
							}

							public String getScheduleId() {
								return scheduleId;
							}

							public List<Object> getSlideshowList() {
								return slideshowList;
							}

							public String getSubScheduleId() {
								return subScheduleId;
							}

							public String getUploadedHtml() {
								return uploadedHtml;
							}
						}
					}
				}
			}
		}

		/**
		 * One download task. Priority is a String here, so numeric ordering needs a parse first.
		 */
		static class DownloadPriorityListItem {
			@SerializedName("account_device_screen_downloading_history_id")
			private int accountDeviceScreenDownloadingHistoryId;
			@SerializedName("is_html_file")
			private String isHtmlFile;
			@SerializedName("priority")
			private String priority;
			@SerializedName("image_html_path")
			private String imageHtmlPath;
			/**
			 * An int flag here, while CopyDownloadURL stores the same idea as a String.
			 */
			@SerializedName("is_completed_download")
			private int isCompletedDownload;

			public int getAccountDeviceScreenDownloadingHistoryId() {
				return accountDeviceScreenDownloadingHistoryId;
			}

			public String getImageHtmlPath() {
				return imageHtmlPath;
			}

			public int getIsCompletedDownload() {
				return isCompletedDownload;
			}

			public String getIsHtmlFile() {
				return isHtmlFile;
			}

			public String getPriority() {
				return priority;
			}
		}
	}
}
